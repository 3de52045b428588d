/*
 * Holds a tip's title, image and position, set by the constructor, plus one string joining all
 * three.
 */
package com.gardabex.guide.gardabex.Models;

public class ModelTipsFav {
    String title,image,position,AllString;

    public ModelTipsFav(String title, String image, String position) {
        this.title = title;
        this.image = image;
        this.position = position;
        // Joined with no separator, so title "ab" with image "c" matches title "a" with image
        // "bc"; a null part adds the text "null".
        this.AllString=title+image+position;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPosition() {
        return position;
    }

    public String getAllString() {
        return AllString;
    }
}
