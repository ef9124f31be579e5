/*
 * Maps a BadgesDTO into ArticleBadges by converting three image lists (top left, bottom left and
 * prices) through ImageMapper. Each list keeps its order and length, and an empty list yields an
 * empty list. A null list makes the for-each loop throw NullPointerException.
 */
package data.mapper;

import digital.riag.appsolution.models.response.BadgesDTO;
import digital.riag.appsolution.models.response.ImageDTO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import info.body.ArticleBadges;
import mapping.BaseMapper;
import kotlin.jvm.internal.Intrinsics;

public final class BadgesMapper extends BaseMapper {
    public final ImageMapper imageMapper;

    public BadgesMapper(ImageMapper imageMapper) {
        Intrinsics.checkNotNullParameter(imageMapper, "imageMapper");
        this.imageMapper = imageMapper;
    }

    public ArticleBadges toDomain(BadgesDTO from) {
        Intrinsics.checkNotNullParameter(from, "from");

        Iterable<ImageDTO> topLeftImages = from.getTopLeft();
        // collectionSizeOrDefault gives the exact size when the iterable is a Collection and 10
        // otherwise. For example, three top-left images give an ArrayList of capacity 3 that ends
        // with three Images.
        Collection topLeftList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(topLeftImages, 10));

        for (ImageDTO dto : topLeftImages) {
            ImageMapper mapper = imageMapper;
            topLeftList.add(mapper.toDomain(dto));
        }

        // The bottom-left and prices lists below repeat the same steps.
        List topLeft = (List) topLeftList;
        Iterable<ImageDTO> bottomLeftImages = from.getBottomLeft();
        Collection bottomLeftList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(bottomLeftImages, 10));

        for (ImageDTO dto : bottomLeftImages) {
            ImageMapper mapper = imageMapper;
            bottomLeftList.add(mapper.toDomain(dto));
        }

        List bottomLeft = (List) bottomLeftList;
        Iterable<ImageDTO> pricesImages = from.getPrices();
        Collection pricesList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(pricesImages, 10));

        for (ImageDTO dto : pricesImages) {
            ImageMapper mapper = imageMapper;
            pricesList.add(mapper.toDomain(dto));
        }

        List prices = (List) pricesList;
        return new ArticleBadges(topLeft, bottomLeft, prices);
    }
}
