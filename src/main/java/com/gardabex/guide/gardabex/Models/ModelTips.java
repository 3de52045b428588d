/*
 * Holds one tip as the splash builds it, with its title, image link and item texts, returned
 * through plain getters.
 */
package com.gardabex.guide.gardabex.Models;

import java.util.ArrayList;

public class ModelTips {
    String title, image;
    // The "text" of each of the tip's items, in order.
    ArrayList<String> items;

    public ModelTips(String title, String image, ArrayList<String> items) {
        this.title = title;
        this.image = image;
        // The list is kept by reference, not copied.
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public ArrayList<String> getItems() {
        return items;
    }
}
