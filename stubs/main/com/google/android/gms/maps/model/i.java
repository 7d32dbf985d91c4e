/*
 * Stand-in for a Play services map marker: a() its id, b() its title, c() its snippet.
 */
package com.google.android.gms.maps.model;

public class i {
    private final String id;
    private final String title;
    private final String snippet;

    public i(String id, String title, String snippet) {
        this.id = id;
        this.title = title;
        this.snippet = snippet;
    }

    public String a() {
        return id;
    }

    public String b() {
        return title;
    }

    public String c() {
        return snippet;
    }
}
