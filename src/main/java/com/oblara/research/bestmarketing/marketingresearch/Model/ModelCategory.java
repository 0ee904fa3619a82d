/*
 * Holds a category's id, name, image and keyword, set once by the constructor; nothing in the
 * class reads them back.
 */
package com.oblara.research.bestmarketing.marketingresearch.Model;

public class ModelCategory {
    private String id;
    private String name;
    private String image;
    private String keyword;

    public ModelCategory(String id, String name, String image, String keyword) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.keyword = keyword;
    }
}
