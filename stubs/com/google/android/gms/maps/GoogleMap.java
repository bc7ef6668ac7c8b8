/*
 * Stand-in for the Maps SDK's GoogleMap (com.google.android.gms.maps, play-services-maps: a
 * renderer backed by Google Play services, not served for support 28). The map keeps the markers
 * added to it and draws them as pins on a plain sea-coloured view. Its camera stays where it
 * starts, (0, 0) at zoom 0, which shows the whole world, and so is idle from the start.
 * getMarkers and clickMarker are the stand-in's own: a run reads what the map shows through the
 * first and taps a pin through the second.
 */
package com.google.android.gms.maps;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GoogleMap {

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final View view;
    private final CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0);
    private final List<Marker> markers = new CopyOnWriteArrayList<>();
    private OnMarkerClickListener markerClickListener;

    GoogleMap(View view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        view.postInvalidate();
        return marker;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight(),
                view.getResources().getDisplayMetrics().density);
    }

    /** The camera never moves, so it is idle once, on the main loop's next turn. */
    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onCameraIdle);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** The markers on the map, oldest first. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /** A tap on the marker: the click listener gets it, as the user's tap would give it. */
    public boolean clickMarker(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    /** Pins stand on their position; a marker without an icon is a red dot. */
    void draw(Canvas canvas) {
        canvas.drawColor(Color.rgb(170, 211, 223));
        Projection projection = getProjection();
        Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
        dot.setColor(Color.RED);
        for (Marker marker : markers) {
            Point at = projection.toScreenLocation(marker.getPosition());
            BitmapDescriptor icon = marker.getIcon();
            Drawable pin = icon == null ? null : icon.getBitmap() != null
                    ? new BitmapDrawable(view.getResources(), icon.getBitmap())
                    : ContextCompat.getDrawable(view.getContext(), icon.getResourceId());
            if (pin == null) {
                canvas.drawCircle(at.x, at.y, 6 * view.getResources().getDisplayMetrics().density, dot);
                continue;
            }
            int halfWidth = pin.getIntrinsicWidth() / 2;
            pin.setBounds(at.x - halfWidth, at.y - pin.getIntrinsicHeight(), at.x + halfWidth, at.y);
            pin.draw(canvas);
        }
    }
}
