// Stand-in for the fotoapparat camera library's PhotoResult (not served): the pending photo (a).
package io.fotoapparat.result;

public final class h_2 {
    public final f_2 a;

    public h_2(f_2 pending) {
        this.a = pending;
    }
}
