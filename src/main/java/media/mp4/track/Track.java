/*
 * Read-only view of one track in the ISO box model: its header, per-sample durations, samples,
 * sample description and entries, sync samples, subsample data and composition times. It is
 * Closeable.
 */
package media.mp4.track;

import com.coremedia.iso.boxes.SampleDescriptionBox;
import com.coremedia.iso.boxes.SubSampleInformationBox;

import java.io.Closeable;
import java.util.List;

public interface Track extends Closeable {

    TrackHeader getTrackHeader();

    long[] getSampleDurations();

    List getSamples();

    String getHandler();

    String getName();

    SampleDescriptionBox getSampleDescriptionBox();

    List getSampleEntries();

    long[] getSyncSamples();

    SubSampleInformationBox getSubsampleInformation();

    List getCompositionTimes();
}
