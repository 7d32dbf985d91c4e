/*
 * Stand-in for a Play services map marker: its id, title and snippet.
 */
package com.google.android.gms.maps.model;

public class Marker {
    private final String id;
    private final String title;
    private final String snippet;

    public Marker(String id, String title, String snippet) {
        this.id = id;
        this.title = title;
        this.snippet = snippet;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }
}
