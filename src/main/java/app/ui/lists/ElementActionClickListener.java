/*
 * On tap, reads the action from the element's meta and passes it to openAction on the adapter's
 * kind, which must be a ContentFragment or the cast throws.
 */
package app.ui.lists;

import android.view.View;

import app.fragments.ContentFragment;
import net.welretro.android.struct.Element;

public final class ElementActionClickListener implements View.OnClickListener {
    public final Element element;
    public final ElementAdapter host;

    public ElementActionClickListener(ElementAdapter elementAdapter, Element element) {
        this.host = elementAdapter;
        this.element = element;
    }

    @Override
    public void onClick(View view) {
        ((ContentFragment) this.host.kind).openAction(this.element.getElementMeta().getAction());
    }
}
