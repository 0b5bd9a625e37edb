// Stand-in for EpMedia's Jni.FFmpegCmd (EpMedia and its FFmpeg build are not served on Maven Central).
// FFmpeg itself is not rebuilt. exec() understands the audio/video merge the app sends,
//   ffmpeg -i VIDEO -i AUDIO [-filter_complex "[0:a]volume=0.0[a0];[1:a]volume=1.0[a1];..."]
//          -map 0:v -map [a] [-c:v copy] [-c:a aac] [-shortest] OUTPUT
// and does it with the platform's MediaExtractor/MediaCodec/MediaMuxer: the video stream of the
// input named by "-map N:v" is copied; the sound is the audio stream of the one input whose volume in
// the filter is not 0 (or of input N for "-map N:a"), re-encoded to AAC when it is not AAC already;
// "-shortest" ends the output with the shorter stream. Anything else ends in onFailure().
package Jni;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import VideoHandle.OnEditorListener;

public class FFmpegCmd {
    private static final String AAC = MediaFormat.MIMETYPE_AUDIO_AAC;
    private static final long TIMEOUT_US = 10000;

    /** Runs the command on a worker thread; duration (microseconds) scales the progress reports. */
    public static void exec(final String[] cmds, final long duration, final OnEditorListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                try {
                    ok = merge(cmds, duration, listener);
                } catch (Exception e) {
                    e.printStackTrace();
                    ok = false;
                }
                if (listener != null) {
                    if (ok) {
                        listener.onSuccess();
                    } else {
                        listener.onFailure();
                    }
                }
            }
        }, "FFmpegCmd").start();
    }

    private static boolean merge(String[] cmds, long duration, OnEditorListener listener) throws Exception {
        List<String> inputs = new ArrayList<>();
        int videoInput = -1;
        int audioInput = -1;
        boolean audioFromFilter = false;
        boolean shortest = false;
        String filter = null;
        for (int i = 0; i < cmds.length; i++) {
            String arg = cmds[i];
            boolean hasNext = i + 1 < cmds.length;
            if ("-i".equals(arg) && hasNext) {
                inputs.add(cmds[++i]);
            } else if (("-filter_complex".equals(arg) || "-af".equals(arg)) && hasNext) {
                filter = cmds[++i];
            } else if ("-map".equals(arg) && hasNext) {
                String map = cmds[++i];
                Matcher m = Pattern.compile("^(\\d+):([va])").matcher(map);
                if (m.find()) {
                    if ("v".equals(m.group(2))) {
                        videoInput = Integer.parseInt(m.group(1));
                    } else {
                        audioInput = Integer.parseInt(m.group(1));
                    }
                } else if (map.startsWith("[")) {
                    audioFromFilter = true;
                }
            } else if ("-shortest".equals(arg)) {
                shortest = true;
            }
        }
        String output = cmds.length > 0 ? cmds[cmds.length - 1] : null;
        if (inputs.isEmpty() || output == null || inputs.contains(output)) {
            return false;
        }
        if (videoInput < 0) {
            videoInput = 0;
        }
        if (audioInput < 0 && audioFromFilter && filter != null) {
            Matcher m = Pattern.compile("\\[(\\d+):a\\]volume=([0-9.]+)").matcher(filter);
            while (m.find()) {
                if (Float.parseFloat(m.group(2)) > 0f) {
                    if (audioInput >= 0) {
                        return false; // mixing two sounds is not done by this stand-in
                    }
                    audioInput = Integer.parseInt(m.group(1));
                }
            }
        }
        if (videoInput >= inputs.size() || audioInput >= inputs.size()) {
            return false;
        }

        MediaExtractor video = new MediaExtractor();
        MediaExtractor audio = null;
        MediaMuxer muxer = null;
        try {
            video.setDataSource(inputs.get(videoInput));
            int vTrack = findTrack(video, "video/");
            if (vTrack < 0) {
                return false;
            }
            video.selectTrack(vTrack);
            MediaFormat vFormat = video.getTrackFormat(vTrack);
            long limitUs = vFormat.containsKey(MediaFormat.KEY_DURATION) ? vFormat.getLong(MediaFormat.KEY_DURATION) : Long.MAX_VALUE;

            MediaFormat aFormat = null;
            List<Sample> audioSamples = null;
            if (audioInput >= 0) {
                audio = new MediaExtractor();
                audio.setDataSource(inputs.get(audioInput));
                int aTrack = findTrack(audio, "audio/");
                if (aTrack < 0) {
                    return false;
                }
                audio.selectTrack(aTrack);
                MediaFormat inFormat = audio.getTrackFormat(aTrack);
                if (shortest && inFormat.containsKey(MediaFormat.KEY_DURATION)) {
                    limitUs = Math.min(limitUs, inFormat.getLong(MediaFormat.KEY_DURATION));
                }
                MediaFormat[] outFormat = new MediaFormat[1];
                if (AAC.equals(inFormat.getString(MediaFormat.KEY_MIME))) {
                    aFormat = inFormat;
                    audioSamples = readSamples(audio, shortest ? limitUs : Long.MAX_VALUE);
                } else {
                    audioSamples = encodeAac(audio, inFormat, shortest ? limitUs : Long.MAX_VALUE, outFormat);
                    aFormat = outFormat[0];
                }
                if (aFormat == null) {
                    return false;
                }
            }
            if (!shortest) {
                limitUs = Long.MAX_VALUE;
            }

            muxer = new MediaMuxer(output, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int vOut = muxer.addTrack(vFormat);
            int aOut = aFormat != null ? muxer.addTrack(aFormat) : -1;
            if (vFormat.containsKey(MediaFormat.KEY_ROTATION)) {
                muxer.setOrientationHint(vFormat.getInteger(MediaFormat.KEY_ROTATION));
            }
            muxer.start();
            long total = duration > 0 ? duration : (limitUs != Long.MAX_VALUE ? limitUs : 0);
            ByteBuffer buffer = ByteBuffer.allocate(2 * 1024 * 1024);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (true) {
                buffer.clear();
                int size = video.readSampleData(buffer, 0);
                if (size < 0 || video.getSampleTime() > limitUs) {
                    break;
                }
                info.set(0, size, video.getSampleTime(), toBufferFlags(video.getSampleFlags()));
                muxer.writeSampleData(vOut, buffer, info);
                if (listener != null && total > 0) {
                    listener.onProgress(Math.min(1f, info.presentationTimeUs / (float) total));
                }
                video.advance();
            }
            if (audioSamples != null) {
                for (Sample s : audioSamples) {
                    if (s.timeUs > limitUs) {
                        break;
                    }
                    info.set(0, s.data.length, s.timeUs, s.flags);
                    muxer.writeSampleData(aOut, ByteBuffer.wrap(s.data), info);
                }
            }
            muxer.stop();
            if (listener != null) {
                listener.onProgress(1f);
            }
            return true;
        } finally {
            video.release();
            if (audio != null) {
                audio.release();
            }
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (Exception ignored) {
                }
            }
        }
    }

    private static final class Sample {
        final byte[] data;
        final long timeUs;
        final int flags;

        Sample(byte[] data, long timeUs, int flags) {
            this.data = data;
            this.timeUs = timeUs;
            this.flags = flags;
        }
    }

    private static int findTrack(MediaExtractor extractor, String prefix) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(prefix)) {
                return i;
            }
        }
        return -1;
    }

    private static int toBufferFlags(int sampleFlags) {
        return (sampleFlags & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
    }

    private static List<Sample> readSamples(MediaExtractor extractor, long limitUs) {
        List<Sample> samples = new ArrayList<>();
        ByteBuffer buffer = ByteBuffer.allocate(256 * 1024);
        while (true) {
            buffer.clear();
            int size = extractor.readSampleData(buffer, 0);
            if (size < 0 || extractor.getSampleTime() > limitUs) {
                break;
            }
            byte[] data = new byte[size];
            buffer.get(data, 0, size);
            samples.add(new Sample(data, extractor.getSampleTime(), toBufferFlags(extractor.getSampleFlags())));
            extractor.advance();
        }
        return samples;
    }

    /** Decodes the selected audio track to PCM and encodes it as AAC-LC; outFormat[0] gets the AAC format. */
    private static List<Sample> encodeAac(MediaExtractor extractor, MediaFormat inFormat, long limitUs, MediaFormat[] outFormat)
            throws Exception {
        List<Sample> samples = new ArrayList<>();
        MediaCodec decoder = MediaCodec.createDecoderByType(inFormat.getString(MediaFormat.KEY_MIME));
        decoder.configure(inFormat, null, null, 0);
        decoder.start();
        MediaCodec encoder = null;
        try {
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            boolean decoderDone = false;
            boolean encoderDone = false;
            boolean eosQueued = false;
            byte[] pending = new byte[0];
            int pendingOffset = 0;
            long pcmBytes = 0;
            int sampleRate = 0;
            int channels = 0;
            while (!encoderDone) {
                if (!inputDone) {
                    int in = decoder.dequeueInputBuffer(TIMEOUT_US);
                    if (in >= 0) {
                        ByteBuffer buf = decoder.getInputBuffer(in);
                        int size = extractor.readSampleData(buf, 0);
                        if (size < 0 || extractor.getSampleTime() > limitUs) {
                            decoder.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            decoder.queueInputBuffer(in, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                if (!decoderDone && pendingOffset >= pending.length) {
                    int out = decoder.dequeueOutputBuffer(info, TIMEOUT_US);
                    if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED && encoder == null) {
                        MediaFormat pcm = decoder.getOutputFormat();
                        sampleRate = pcm.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                        channels = pcm.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                        encoder = createAacEncoder(sampleRate, channels);
                    } else if (out >= 0) {
                        if (encoder == null) {
                            MediaFormat pcm = decoder.getOutputFormat();
                            sampleRate = pcm.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                            channels = pcm.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                            encoder = createAacEncoder(sampleRate, channels);
                        }
                        ByteBuffer buf = decoder.getOutputBuffer(out);
                        pending = new byte[info.size];
                        buf.position(info.offset);
                        buf.get(pending, 0, info.size);
                        pendingOffset = 0;
                        decoderDone = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                        decoder.releaseOutputBuffer(out, false);
                    }
                }
                if (encoder == null) {
                    if (decoderDone) {
                        return samples; // no sound at all
                    }
                    continue;
                }
                boolean allFed = decoderDone && pendingOffset >= pending.length;
                if (!eosQueued && (pendingOffset < pending.length || allFed)) {
                    int in = encoder.dequeueInputBuffer(TIMEOUT_US);
                    if (in >= 0) {
                        ByteBuffer buf = encoder.getInputBuffer(in);
                        buf.clear();
                        int n = Math.min(buf.remaining(), pending.length - pendingOffset);
                        buf.put(pending, pendingOffset, n);
                        pendingOffset += n;
                        long pts = pcmBytes * 1000000L / (2L * channels * sampleRate);
                        pcmBytes += n;
                        boolean last = decoderDone && pendingOffset >= pending.length;
                        encoder.queueInputBuffer(in, 0, n, pts, last ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                        eosQueued = last;
                    }
                }
                int out = encoder.dequeueOutputBuffer(info, TIMEOUT_US);
                if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    outFormat[0] = encoder.getOutputFormat();
                } else if (out >= 0) {
                    ByteBuffer buf = encoder.getOutputBuffer(out);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0) {
                        byte[] data = new byte[info.size];
                        buf.position(info.offset);
                        buf.get(data, 0, info.size);
                        samples.add(new Sample(data, info.presentationTimeUs, 0));
                    }
                    encoderDone = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                    encoder.releaseOutputBuffer(out, false);
                }
            }
            return samples;
        } finally {
            decoder.stop();
            decoder.release();
            if (encoder != null) {
                encoder.stop();
                encoder.release();
            }
        }
    }

    private static MediaCodec createAacEncoder(int sampleRate, int channels) throws Exception {
        MediaFormat format = MediaFormat.createAudioFormat(AAC, sampleRate, channels);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 64000 * channels);
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 16384);
        MediaCodec encoder = MediaCodec.createEncoderByType(AAC);
        encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        encoder.start();
        return encoder;
    }
}
