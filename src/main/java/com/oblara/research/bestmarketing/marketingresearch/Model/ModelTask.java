/*
 * An immutable pair of a task's id and display name, set by the constructor and read through
 * getters.
 */
package com.oblara.research.bestmarketing.marketingresearch.Model;

public class ModelTask {
    private String id;
    private String name;

    public ModelTask(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
