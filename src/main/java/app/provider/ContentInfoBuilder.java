package app.provider;

import android.net.Uri;
import android.os.Bundle;

import contentinfo.ContentInfoSource;

/** Builds the content a view receives; the result is read through ContentInfoSource. */
public interface ContentInfoBuilder {
    ContentInfoSource build();

    void setFlags(int flags);

    void setLinkUri(Uri linkUri);

    void setExtras(Bundle extras);
}
