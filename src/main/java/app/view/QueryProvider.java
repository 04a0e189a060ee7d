package app.view;

import fontprovider.ProviderQuery;

/** The font provider query under the name the search callbacks implement. */
public interface QueryProvider extends ProviderQuery {
}
