// Stand-in for the fotoapparat camera library's focus request (not served): a point on a preview of
// the given size.
package metering;

import io.fotoapparat.parameter.v_2;

public final class FocusRequest {
    public final FocusPoint point;
    public final v_2 previewResolution;

    public FocusRequest(FocusPoint point, v_2 previewResolution) {
        this.point = point;
        this.previewResolution = previewResolution;
    }
}
