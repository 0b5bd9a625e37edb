// Stand-in for the MediaCodec video converter library the app carried under its own package (not
// served on Maven Central), as MediaUtils.compressAndTrimVideo and
// firebasechat.VideoTrimCallback call it. videoCompression re-encodes the video stream of src as H.264 at a
// lower bit rate chosen by the quality (1 high, 2 medium, 3 low), keeps the frame size, copies the
// sound unchanged, and writes an MP4 to dst. It returns true when dst was written; on any failure
// (no video stream, no codec that hands out YUV images) it removes the partial dst and returns false.
package org.jalnefen.inputmethod.payboard.utils;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.nio.ByteBuffer;

public final class VideoCompressor {
    public static final int COMPRESS_QUALITY_HIGH = 1;
    public static final int COMPRESS_QUALITY_MEDIUM = 2;
    public static final int COMPRESS_QUALITY_LOW = 3;

    private static final String AVC = MediaFormat.MIMETYPE_VIDEO_AVC;
    private static final long TIMEOUT_US = 10000;

    private VideoCompressor() {
    }

    public static boolean videoCompression(String src, String dst, int quality) {
        boolean ok = false;
        try {
            ok = convert(src, dst, quality);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!ok) {
            new File(dst).delete();
        }
        return ok && new File(dst).length() > 0;
    }

    /** Bits per pixel and frame of the output: the lower the quality, the fewer bits. */
    private static float bitsPerPixel(int quality) {
        switch (quality) {
            case COMPRESS_QUALITY_HIGH:
                return 0.08f;
            case COMPRESS_QUALITY_LOW:
                return 0.03f;
            default:
                return 0.05f;
        }
    }

    private static boolean convert(String src, String dst, int quality) throws Exception {
        MediaExtractor video = new MediaExtractor();
        MediaExtractor audio = new MediaExtractor();
        MediaCodec decoder = null;
        MediaCodec encoder = null;
        MediaMuxer muxer = null;
        boolean muxerStarted = false;
        try {
            video.setDataSource(src);
            int vTrack = findTrack(video, "video/");
            if (vTrack < 0) {
                return false;
            }
            video.selectTrack(vTrack);
            MediaFormat inFormat = video.getTrackFormat(vTrack);
            int width = inFormat.getInteger(MediaFormat.KEY_WIDTH);
            int height = inFormat.getInteger(MediaFormat.KEY_HEIGHT);
            int frameRate = inFormat.containsKey(MediaFormat.KEY_FRAME_RATE) ? inFormat.getInteger(MediaFormat.KEY_FRAME_RATE) : 30;
            int bitRate = Math.max(200000, (int) (width * height * frameRate * bitsPerPixel(quality)));
            if (inFormat.containsKey(MediaFormat.KEY_BIT_RATE)) {
                bitRate = Math.min(bitRate, inFormat.getInteger(MediaFormat.KEY_BIT_RATE));
            }

            muxer = new MediaMuxer(dst, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            if (inFormat.containsKey(MediaFormat.KEY_ROTATION)) {
                muxer.setOrientationHint(inFormat.getInteger(MediaFormat.KEY_ROTATION));
            }
            audio.setDataSource(src);
            int aTrack = findTrack(audio, "audio/");
            int aOut = -1;
            if (aTrack >= 0) {
                audio.selectTrack(aTrack);
                try {
                    aOut = muxer.addTrack(audio.getTrackFormat(aTrack));
                } catch (IllegalArgumentException | IllegalStateException e) {
                    aOut = -1; // a sound format MP4 can't hold is left out
                }
            }

            decoder = MediaCodec.createDecoderByType(inFormat.getString(MediaFormat.KEY_MIME));
            inFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
            decoder.configure(inFormat, null, null, 0);
            decoder.start();

            MediaFormat outFormat = MediaFormat.createVideoFormat(AVC, width, height);
            outFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
            outFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
            outFormat.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
            outFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 2);
            encoder = MediaCodec.createEncoderByType(AVC);
            encoder.configure(outFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            encoder.start();

            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            MediaCodec.BufferInfo encInfo = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            boolean decoderDone = false;
            // state[0]: the video track in the muxer (-1 until the encoder's format is known; the muxer
            // starts then), state[1]: 1 once the encoder has ended its stream
            int[] state = {-1, 0};
            while (state[1] == 0) {
                if (!inputDone) {
                    int in = decoder.dequeueInputBuffer(TIMEOUT_US);
                    if (in >= 0) {
                        int size = video.readSampleData(decoder.getInputBuffer(in), 0);
                        if (size < 0) {
                            decoder.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            decoder.queueInputBuffer(in, 0, size, video.getSampleTime(), 0);
                            video.advance();
                        }
                    }
                }
                if (!decoderDone) {
                    int out = decoder.dequeueOutputBuffer(info, TIMEOUT_US);
                    if (out >= 0) {
                        boolean eos = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                        int encIn = -1;
                        while (encIn < 0) {
                            encIn = encoder.dequeueInputBuffer(TIMEOUT_US);
                            if (encIn < 0) {
                                drainEncoder(encoder, encInfo, muxer, state, 0);
                                muxerStarted = state[0] >= 0;
                            }
                        }
                        if (info.size > 0) {
                            Image frame = decoder.getOutputImage(out);
                            Image target = encoder.getInputImage(encIn);
                            if (frame == null || target == null || frame.getFormat() != ImageFormat.YUV_420_888) {
                                return false;
                            }
                            copyYuv(frame, target);
                            encoder.queueInputBuffer(encIn, 0, width * height * 3 / 2, info.presentationTimeUs,
                                    eos ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                        } else {
                            encoder.queueInputBuffer(encIn, 0, 0, info.presentationTimeUs,
                                    eos ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                        }
                        decoder.releaseOutputBuffer(out, false);
                        decoderDone = eos;
                    }
                }
                drainEncoder(encoder, encInfo, muxer, state, TIMEOUT_US);
                muxerStarted = state[0] >= 0;
            }

            if (aOut >= 0) {
                ByteBuffer buffer = ByteBuffer.allocate(256 * 1024);
                MediaCodec.BufferInfo aInfo = new MediaCodec.BufferInfo();
                while (true) {
                    buffer.clear();
                    int size = audio.readSampleData(buffer, 0);
                    if (size < 0) {
                        break;
                    }
                    int flags = (audio.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                    aInfo.set(0, size, audio.getSampleTime(), flags);
                    muxer.writeSampleData(aOut, buffer, aInfo);
                    audio.advance();
                }
            }
            muxer.stop();
            muxerStarted = false;
            return true;
        } finally {
            video.release();
            audio.release();
            if (decoder != null) {
                try {
                    decoder.stop();
                } catch (Exception ignored) {
                }
                decoder.release();
            }
            if (encoder != null) {
                try {
                    encoder.stop();
                } catch (Exception ignored) {
                }
                encoder.release();
            }
            if (muxer != null) {
                try {
                    if (muxerStarted) {
                        muxer.stop();
                    }
                } catch (Exception ignored) {
                }
                muxer.release();
            }
        }
    }

    /** Takes one output of the encoder: its format (adds the track, starts the muxer) or a frame. */
    private static void drainEncoder(MediaCodec encoder, MediaCodec.BufferInfo info, MediaMuxer muxer, int[] state, long timeoutUs) {
        int out = encoder.dequeueOutputBuffer(info, timeoutUs);
        if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            state[0] = muxer.addTrack(encoder.getOutputFormat());
            muxer.start();
        } else if (out >= 0) {
            if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0 && state[0] >= 0) {
                ByteBuffer data = encoder.getOutputBuffer(out);
                data.position(info.offset);
                data.limit(info.offset + info.size);
                muxer.writeSampleData(state[0], data, info);
            }
            encoder.releaseOutputBuffer(out, false);
            if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                state[1] = 1;
            }
        }
    }

    /** Copies the visible part of a YUV 4:2:0 frame plane by plane, whatever the strides. */
    private static void copyYuv(Image from, Image to) {
        Rect crop = from.getCropRect();
        int w = Math.min(crop.width(), to.getWidth());
        int h = Math.min(crop.height(), to.getHeight());
        Image.Plane[] src = from.getPlanes();
        Image.Plane[] dst = to.getPlanes();
        for (int p = 0; p < 3; p++) {
            int shift = p == 0 ? 0 : 1;
            int pw = (w + shift) >> shift;
            int ph = (h + shift) >> shift;
            int left = crop.left >> shift;
            int top = crop.top >> shift;
            ByteBuffer sb = src[p].getBuffer();
            ByteBuffer db = dst[p].getBuffer();
            int sps = src[p].getPixelStride();
            int srs = src[p].getRowStride();
            int dps = dst[p].getPixelStride();
            int drs = dst[p].getRowStride();
            byte[] row = new byte[pw];
            for (int y = 0; y < ph; y++) {
                int sRow = (top + y) * srs + left * sps;
                int dRow = y * drs;
                if (sps == 1 && dps == 1) {
                    sb.position(sRow);
                    sb.get(row, 0, pw);
                    db.position(dRow);
                    db.put(row, 0, pw);
                } else {
                    for (int x = 0; x < pw; x++) {
                        db.put(dRow + x * dps, sb.get(sRow + x * sps));
                    }
                }
            }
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
}
