/*
 * An immutable map marker item that pairs a position with its EventMap for the clustering library.
 * Title and snippet are null, so markers get no info text from the item.
 */
package com.nordenor.common.view;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;
import com.nordenor.model.EventMap;

public class EventClusterItem implements ClusterItem {
    private final LatLng position;
    private final EventMap event;

    public EventClusterItem(LatLng position,
        EventMap event) {
        this.position = position;
        this.event = event;
    }

    @Override public LatLng getPosition() {
        return position;
    }

    public EventMap getEvent() {
        return event;
    }

    @Override public String getTitle() {
        return null;
    }

    @Override public String getSnippet() {
        return null;
    }
}
