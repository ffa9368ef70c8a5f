/*
 * Holds a list of records, each with measured items and words, and exposes one record through
 * current. Callers prune blank records and items, then call advance to move the first record into
 * current; every getter after the inner classes reads current, so it must be set first. Item
 * geometry comes from the stored width, height and start fields and from the last point in each
 * item's point list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public class EntryQueue extends ApiResult {

    public ArrayList<Record> entries;
    public Record current;

    // Drops records without an id and items without a code.
    public void pruneBlanks(){
        // entries must be non-null here. Ids and codes made only of whitespace count as blank,
        // because trim runs before isEmpty.
        Iterator<Record> recordIterator = entries.iterator();
        while(recordIterator.hasNext()) {
            Record entry = recordIterator.next();
            if (entry.id == null || entry.id.trim().isEmpty()) {
                recordIterator.remove();
            }
            // A record removed just above still has its items pruned; that work does not change
            // the list.
            if (entry.items == null) continue;
            Iterator<Item> itemIterator = entry.items.iterator();
            while(itemIterator.hasNext()) {
                Item item = itemIterator.next();
                if (item.code == null || item.code.trim().isEmpty()) {
                    itemIterator.remove();
                }
            }
        }
    }

    /**
     * Takes the head record out of entries; on a null or empty list, current keeps its previous
     * value.
     */
    public void advance(){
        if(entries!=null && entries.size()>0) {
            current = entries.remove(0);
        }
    }
    public class Record {
        public String id;
        public ArrayList<Item> items;
        public ArrayList<String> words;

        /**
         * Returns the part of id before the first dash: "AB-12-3" gives "AB", "AB" gives "AB", and
         * null gives "".
         */
        public String getPrefix() {
            if (id != null) {
                if (id.contains("-"))
                    return id.substring(0, id.indexOf("-"));
                return id;
            }
            return "";
        }

        public float getTotalWidth(){
            float width = 0;
            if(items!=null){
                for(Item item : items){
                    width += item.getWidth();
                }
            }
            return width;
        }

        public float getTotalHeight(){
            float height = 0;
            if(items!=null){
                for(Item item : items){
                    height += item.getHeight();
                }
            }
            return height;
        }

        /**
         * Sums the y of each item's last point, counting 0 for an item without points; last points
         * at y 10 and 4 give 14.
         */
        public float getTotalLastY(){
            float y = 0;
            if(items!=null){
                for(Item item : items){
                    y += item.getLastY();
                }
            }
            return y;
        }

    }

    public class Item {
        public String code;
        public String name;
        public String label;
        public String text;
        public float width;
        public float height;
        public float startX;
        public float startY;
        public float endX;

        public float getLastX() {
            if (points != null && points.size() > 0) {
                return points.get(points.size() - 1).x;
            }
            return 0;
        }

        public float getWidth() {
            return width;
        }

        public String getLabel() {
            return label;
        }

        public float getHeight() {
            return height;
        }

        public class Point {
            public float x;
            public float y;
        }

        public float getLastY() {
            if (points != null && points.size() > 0) {
                return points.get(points.size() - 1).y;
            }
            return 0;
        }

        public ArrayList<Point> points;
    }

    /**
     * Reads the first item of current, and like the getters below it throws if advance has not yet
     * set current.
     */
    public float getStartY() {
        if (current.items != null && current.items.size() != 0) {
            return current.items.get(0).startY;
        } else {
            return 0;
        }
    }

    public String getName() {
        return current.id;
    }

    public String getText() {
        if (current.items != null && current.items.size() != 0) {
            return current.items.get(0).text;
        } else {
            return "";
        }
    }

    public float getStartX() {
        if (current.items != null && current.items.size() != 0) {
            return current.items.get(0).startX;
        } else {
            return 0;
        }
    }

    public String getFirstWord() {
        if (current.words != null && current.words.size() != 0) {
            return current.words.get(0);
        } else {
            return "";
        }
    }

    /**
     * Needs at least two words; a record with a single word yields "".
     */
    public String getSecondWord() {
        if (current.words != null && current.words.size() > 1) {
            return current.words.get(1);
        } else {
            return "";
        }
    }
}
