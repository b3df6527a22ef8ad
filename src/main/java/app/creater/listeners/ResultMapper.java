/*
 * Casts its argument to Item and returns null for every input; a non-Item argument throws
 * ClassCastException.
 */
package app.creater.listeners;

import app.scroll.tabsync.Item;

import kotlin.jvm.functions.Function1;

public final class ResultMapper implements Function1 {
    public static final ResultMapper INSTANCE = new ResultMapper();

    @Override
    public final Object invoke(Object obj) {
        Item item = (Item) obj;
        return null;
    }
}
