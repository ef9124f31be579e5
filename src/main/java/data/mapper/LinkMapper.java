/*
 * Converts a LinkDTO into a Link, keeping the url and web view title and translating the opening
 * option. It is static and rejects a null argument.
 */
package data.mapper;

import digital.riag.appsolution.models.response.LinkDTO;

import kotlin.NoWhenBranchMatchedException;

import info.body.Link;
import info.body.LinkOpeningOption;
import mapping.BaseMapper;
import kotlin.jvm.internal.Intrinsics;

public final class LinkMapper extends BaseMapper {

    public static Link toDomain(LinkDTO from) {
        Intrinsics.checkNotNullParameter(from, "from");
        String url = from.getUrl();
        LinkOpeningOption linkOpeningOption = null;
        // A null opening option throws NullPointerException. BROWSER and WEBVIEW map to their
        // domain equivalents, and any other constant throws NoWhenBranchMatchedException.
        switch (from.getLinkOpeningOption()) {
            case BROWSER:
                linkOpeningOption = LinkOpeningOption.BROWSER;
                break;
            case WEBVIEW:
                linkOpeningOption = LinkOpeningOption.WEBVIEW;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String webViewTitle = from.getWebViewTitle();

        return new Link(url, linkOpeningOption, webViewTitle);
    }
}
