/*
 * Shows one remote image in a pager page. onCreateView inflates the page layout and keeps its
 * ImageView. onViewCreated then reads the "image_url" argument and has Glide load it into that
 * view, with a rounded placeholder. The lifecycle calls onCreateView first, so the view already
 * exists when loading starts.
 */
package app.ui.imagepager;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.money91.R;

public final class ImagePageFragment extends Fragment {
    public static final int TYPE_IMAGE = 0;
    public ImageView imageView;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment's container adds the returned view itself.
        View root = layoutInflater.inflate(R.layout.fragment_main, viewGroup, false);
        View findViewById = root.findViewById(R.id.image_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.image_view)");
        this.imageView = (ImageView) findViewById;
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        // Without arguments or a URL the method returns and no load is started.
        if (arguments == null) return;
        String string = arguments.getString("image_url");
        if (string == null) return;
        FragmentActivity activity = getActivity();
        // getActivity is null once the fragment is detached, and then nothing is loaded.
        if (activity != null) {
            try {
                RequestBuilder<Drawable> builder = Glide.with(activity).load(string).apply(new RequestOptions().placeholder(R.drawable.placeholder_rounded_corner));
                ImageView imageView = this.imageView;
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("image_view");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(builder.into(imageView), "{\n                    Gl…e_view)\n                }");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
