/*
 * Wraps the fullscreen image layout, whose root is a FrameLayout, and exposes the close button and
 * the zoomable PhotoView as fields. inflate builds the view tree and passes it to bind, which
 * finds both children by id.
 */
package cz.penny.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

import cz.penny.app.R;

/**
 * View binding of layout activity_full_screen_image_viewer: the zoomable image and its close
 * button.
 */
public final class ActivityFullscreenImageViewerBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView closeButton;
    public final PhotoView ivFullscreenImage;

    private ActivityFullscreenImageViewerBinding(FrameLayout rootView, ImageView closeButton, PhotoView ivFullscreenImage) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.ivFullscreenImage = ivFullscreenImage;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityFullscreenImageViewerBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and left detached, so the caller must attach the root itself,
        // for example as the content view.
        return bind(inflater.inflate(R.layout.activity_full_screen_image_viewer, null, false));
    }

    public static ActivityFullscreenImageViewerBinding bind(View root) {
        // The plain findViewById calls are not null-checked, so a missing id leaves its field null
        // instead of failing here. A root that is not a FrameLayout throws ClassCastException.
        return new ActivityFullscreenImageViewerBinding((FrameLayout) root,
                root.findViewById(R.id.ivCloseFullscreenImage), root.findViewById(R.id.ivFullscreenImage));
    }
}
