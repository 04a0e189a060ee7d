package app.listeners;

import app.ui.lists.CategorySelectListener;

/**
 * The name the shared listener implements for a collection category pick; the category rows call
 * it as a {@link CategorySelectListener}.
 */
public interface CategoryListener extends CategorySelectListener {
}
