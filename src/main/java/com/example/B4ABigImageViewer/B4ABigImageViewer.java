/*
 * Wraps a SubsamplingScaleImageView so B4A code can use it as a view, with zooming, panning and an
 * image set from a URI path or a Bitmap. Initialize or _initialize must run first: it creates the
 * wrapped view and stores the BA and event name that the other methods rely on. Most setters
 * simply forward to the wrapped view. Left and top positions are read and written through the
 * BALayout layout params, and the parent is asked to lay out again after each change.
 */
package com.example.B4ABigImageViewer;

import android.graphics.Bitmap;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

@BA.ShortName("B4ABigImageViewer")
@BA.Version(2.0f)
public class B4ABigImageViewer extends ViewWrapper<SubsamplingScaleImageView> implements Common.DesignerCustomView {
    private String eventName;
    private BA ba;

    /**
     * Delegates with a null second argument, which _initialize does not read.
     */
    public void Initialize(BA ba, String eventName) {
        _initialize(ba, null, eventName);
    }

    public void _initialize(BA ba, Object o, String eventName) {
        // The name is lowercased with the B4A culture so that "_click" appended later forms the
        // event key the runtime matches.
        this.eventName = eventName.toLowerCase(BA.cul);
        this.ba = ba;
        // Every later getObject call depends on this, so no other method works before
        // initialization.
        this.setObject(new SubsamplingScaleImageView(ba.context));
    }

    /**
     * Needs to run after initialization, because the click handler reads the stored ba and
     * eventName.
     */
    public void setListener() {
        this.getObject().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The raised event is named eventName plus "_click", with no arguments.
                ba.raiseEvent(this, eventName + "_click", null);
            }
        });
    }

    public void setDoubleTapZoomDpi(int dpi) {
        getObject().setDoubleTapZoomDpi(dpi);
    }

    public void setImagePath(String path) {
        // The path is handed to ImageSource.uri as it is.
        getObject().setImage(ImageSource.uri(path));

    }

    public void setImageBitmap(Bitmap bitmap) {
        getObject().setImage(ImageSource.bitmap(bitmap));
    }

    public void setMaxScale(float maxScale) {
        getObject().setMaxScale(maxScale);
    }

    public void setOrientation(int orientation) {
        getObject().setOrientation(orientation);
    }

    public void setPanEnabled(boolean isEnable) {
        getObject().setPanEnabled(isEnable);
    }

    public void setZoomEnabled(boolean isEnable) {
        getObject().setZoomEnabled(isEnable);
    }

    public void setBackgroundColor(int color) {
        getObject().setBackgroundColor(color);
    }
    public boolean isEnabled(){
        return getObject().isEnabled();
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    @Override
    public void DesignerCreateView(PanelWrapper panelWrapper, LabelWrapper labelWrapper, Map map) {
        // Puts the wrapped view where the designer's base panel was, so the designer's panel and
        // label arguments are not used here.
        CustomViewWrapper.replaceBaseWithView2(panelWrapper, getObject());
    }

    @Override
    public void setLeft(int left) {
        ((BALayout.LayoutParams) getObject().getLayoutParams()).left = left;
        // Changing the params alone does not move the view, so the parent is asked to lay out
        // again.
        getObject().getParent().requestLayout();
    }

    @Override
    public int getLeft() {
        return ((BALayout.LayoutParams) getObject().getLayoutParams()).left;
    }

    @Override
    public void setTop(int top) {
        ((BALayout.LayoutParams) getObject().getLayoutParams()).top = top;
        getObject().getParent().requestLayout();
    }

    @Override
    public int getTop() {
        return ((BALayout.LayoutParams) getObject().getLayoutParams()).top;
    }
}
