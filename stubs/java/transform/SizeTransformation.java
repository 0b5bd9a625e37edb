// Stand-in for the fotoapparat camera library's bitmap photo transformer (not served): decodes a
// photo file into a bitmap of the size the size transformer picks from the photo's own size.
package transform;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

import io.fotoapparat.parameter.v_2;
import kotlin.jvm.functions.Function1;

public final class SizeTransformation implements Function1 {
    public final Function1 sizeTransformer;

    public SizeTransformation(Function1 sizeTransformer) {
        this.sizeTransformer = sizeTransformer;
    }

    @Override
    public Object invoke(Object photo) {
        Bitmap bitmap = BitmapFactory.decodeFile(((File) photo).getPath());
        if (bitmap == null) {
            return null;
        }
        v_2 size = (v_2) sizeTransformer.invoke(new v_2(bitmap.getWidth(), bitmap.getHeight()));
        if (size.a == bitmap.getWidth() && size.b == bitmap.getHeight()) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, size.a, size.b, true);
    }
}
