// Stand-in for the LitePal ORM's model base class: save() inserts the object as a new row.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    /** Inserts this object as a new row; a long/int field named "id" then holds the row id. */
    public boolean save() {
        return LitePal.insert(this);
    }
}
