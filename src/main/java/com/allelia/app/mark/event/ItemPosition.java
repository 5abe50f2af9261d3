/*
 * Pairs an item with its position, both kept as public strings.
 */
package com.allelia.app.mark.event;

public class ItemPosition {

    public String item;
    public String position;

    public ItemPosition(String item, String position) {
        this.item = item;
        this.position = position;

    }

}
