/*
 * Turns the content page items into models for display and adds them in list order, one model for
 * most items and several for containers. Assigning contentPageItems stores the list and requests a
 * build; buildModels then reads the list and picks a model for each item by its subtype. Most
 * models get the item's hash, the item itself and a SpanLookupVariantC constant. The three
 * container types go through buildHorizontalContainer, which runs a header step and, when there
 * are children, adds a model from h() holding the child models, with a SpanLookupVariantA, B or D
 * pair. Click lambdas pass the tapped item to navigate with an entry or teaser destination.
 */
package digital.riag.appsolution.contentpage.presentation.epoxy

import app.shared.core.contentpage.domain.model.ContentPageItem
import app.shared.core.contentpage.presentation.epoxy.models.ContactModel_
import app.shared.core.contentpage.presentation.epoxy.models.ContentCardModel_
import app.shared.core.contentpage.presentation.epoxy.models.ContentCardRoundModel_
import app.shared.core.contentpage.presentation.epoxy.models.ContentIconModel_
import app.shared.core.contentpage.presentation.epoxy.models.DownloadModel_
import app.shared.core.contentpage.presentation.epoxy.models.EntryCardModel_
import app.shared.core.contentpage.presentation.epoxy.models.EntryModel_
import app.shared.core.contentpage.presentation.epoxy.models.GalleryModel_
import app.shared.core.contentpage.presentation.epoxy.models.HorizontalViewHeaderModel_
import app.shared.core.contentpage.presentation.epoxy.models.ImageBlockModel_
import app.shared.core.contentpage.presentation.epoxy.models.LargeBannerModel_
import app.shared.core.contentpage.presentation.epoxy.models.LinkModel_
import app.shared.core.contentpage.presentation.epoxy.models.LoggedInModel_
import app.shared.core.contentpage.presentation.epoxy.models.LoggedOutModel_
import app.shared.core.contentpage.presentation.epoxy.models.PortraitContentCardModel_
import app.shared.core.contentpage.presentation.epoxy.models.QuaternaryHeadingModel_
import app.shared.core.contentpage.presentation.epoxy.models.QuoteModel_
import app.shared.core.contentpage.presentation.epoxy.models.SecondaryHeadingModel_
import app.shared.core.contentpage.presentation.epoxy.models.SmallBannerModel_
import app.shared.core.contentpage.presentation.epoxy.models.SpacerModel_
import app.shared.core.contentpage.presentation.epoxy.models.TeaserCardModel_
import app.shared.core.contentpage.presentation.epoxy.models.TeaserModel_
import app.shared.core.contentpage.presentation.epoxy.models.TertiaryHeadingModel_
import app.shared.core.contentpage.presentation.epoxy.models.TextBlockModel_
import app.shared.core.contentpage.presentation.epoxy.models.TitleModel_
import app.shared.core.contentpage.presentation.epoxy.models.VideoModel_
import app.shared.core.contentpage.presentation.epoxy.news.NewsEntryModel_
import app.shared.core.util.dp
import app.shared.core.util.navigate
import app.shared.core.util.navigation.EntryDestination
import app.shared.core.util.navigation.TeaserDestination
import p.a.a.f_2
import p.a.a.h
import p.a.a.q_2
import p.a.a.v_2

/**
 * onLogout is never called by the controller itself; it is handed to each LoggedInModel_ built, so
 * the logout action comes from whoever creates the controller.
 */
class ContentPageController(
    private val onLogout: () -> Unit,
) : q_2() {

    /**
     * Starts empty, so a build before the first assignment adds no models. Only assigning a new
     * list runs the setter; changing the contents of a list already assigned requests no build.
     */
    var contentPageItems: List<ContentPageItem> = emptyList()
        set(value) {
            field = value
            // Runs after the field is written, so a build that reads contentPageItems sees the new
            // list.
            requestModelBuild()
        }

    override fun buildModels() {
        // Models are added in the order of contentPageItems, and one item can add more than one
        // model, as the container branches do.
        for (contentItem in contentPageItems) {
            when (contentItem) {
                is ContentPageItem.Entry -> {
                    add(EntryModel_().apply {
                        // The value passed to q is the item's hashCode widened to Long, so equal
                        // items give equal values; every branch repeats this, and an item listed
                        // twice gives the same value twice.
                        q(contentItem.hashCode().toLong())
                        item(contentItem)
                        // The lambda captures this contentItem and returns it to navigate with
                        // EntryDestination, so each tap carries the entry that built the model.
                        itemClick { view ->
                            view.context.navigate(EntryDestination) { contentItem }
                        }
                        x(SpanLookupVariantC.KIND_7)
                    })
                }

                is ContentPageItem.Video -> {
                    add(VideoModel_().apply {
                        q(contentItem.hashCode().toLong())
                        item(contentItem)
                        x(SpanLookupVariantC.KIND_8)
                    })
                }

                is ContentPageItem.Quote -> {
                    add(QuoteModel_().apply {
                        q(contentItem.hashCode().toLong())
                        item(contentItem)
                        x(SpanLookupVariantC.KIND_9)
                    })
                }

                is ContentPageItem.Contact -> {
                    add(ContactModel_().apply {
                        q(contentItem.hashCode().toLong())
                        item(contentItem)
                        x(SpanLookupVariantC.KIND_11)
                    })
                }

                is ContentPageItem.Download -> {
                    add(DownloadModel_().apply {
                        q(contentItem.hashCode().toLong())
                        item(contentItem)
                        x(SpanLookupVariantC.KIND_12)
                    })
                }

                is ContentPageItem.TeaserContainer -> {
                    // Container items add their models through buildHorizontalContainer instead of
                    // one add call here.
                    contentItem.buildHorizontalContainer()
                }

                is ContentPageItem.ContentCard -> {
                    // Only this branch gives x a lambda instead of a constant: the result is
                    // totalSpanCount divided by columnCount in integer division, so 12 spans and 3
                    // columns give 4, and 12 spans and 5 columns give 2; columnCount must not be
                    // 0, since that throws ArithmeticException. The model goes to g with the
                    // controller instead of to add, and uses the default fitWidth of true.
                    contentItem.mapToModelByLayout()
                        .x { totalSpanCount, _, _ ->
                            totalSpanCount / contentItem.columnCount
                        }
                        .g(this)
                }

                is ContentPageItem.Banner.Small -> {
                    add(SmallBannerModel_().apply {
                        q(contentItem.hashCode().toLong())
                        item(contentItem)
                        x(SpanLookupVariantC.KIND_18)
                    })
                }

                is ContentPageItem.Banner.Large -> {
                    add(LargeBannerModel_().apply {
                        q(contentItem.hashCode().toLong())
                        item(contentItem)
                        x(SpanLookupVariantC.KIND_19)
                    })
                }

                is ContentPageItem.Link -> {
                    add(LinkModel_().apply {
                        q(contentItem.hashCode().toLong())
                        item(contentItem)
                        x(SpanLookupVariantC.KIND_5)
                    })
                }

                is ContentPageItem.Gallery -> {
                    add(GalleryModel_().apply {
                        q(contentItem.hashCode().toLong())
                        item(contentItem)
                        x(SpanLookupVariantC.KIND_6)
                    })
                }

                is ContentPageItem.Account.LoggedOut -> {
                    add(LoggedOutModel_().apply {
                        q(contentItem.hashCode().toLong())
                        item(contentItem)
                        x(SpanLookupVariantC.KIND_0)
                    })
                }

                is ContentPageItem.Account.LoggedIn -> {
                    add(LoggedInModel_().apply {
                        q(contentItem.hashCode().toLong())
                        item(contentItem)
                        // The argument is qualified with the controller label so it names the
                        // constructor's callback, not a member of the model the apply block works
                        // on.
                        onLogout(this@ContentPageController.onLogout)
                        x(SpanLookupVariantC.KIND_1)
                    })
                }

                is ContentPageItem.TextBlock -> {
                    add(TextBlockModel_().apply {
                        q(contentItem.hashCode().toLong())
                        item(contentItem)
                        x(SpanLookupVariantC.KIND_2)
                    })
                }

                // The heading level's position picks the model; other levels are skipped.
                is ContentPageItem.Heading -> when (contentItem.level.ordinal) {
                    // Because the match is on ordinal, 0 gives the secondary, 1 the tertiary and 2
                    // the quaternary model, and reordering the level enum's constants changes
                    // which model each level gets.
                    0 -> {
                        add(SecondaryHeadingModel_().apply {
                            q(contentItem.hashCode().toLong())
                            item(contentItem)
                            x(SpanLookupVariantC.KIND_10)
                        })
                    }

                    1 -> {
                        add(TertiaryHeadingModel_().apply {
                            q(contentItem.hashCode().toLong())
                            item(contentItem)
                            x(SpanLookupVariantC.KIND_13)
                        })
                    }

                    2 -> {
                        add(QuaternaryHeadingModel_().apply {
                            q(contentItem.hashCode().toLong())
                            item(contentItem)
                            x(SpanLookupVariantC.KIND_14)
                        })
                    }
                }

                is ContentPageItem.Spacer -> {
                    add(SpacerModel_().apply {
                        q(contentItem.hashCode().toLong())
                        // Spacer and Title pass one value, height or text, instead of the whole
                        // item.
                        height(contentItem.height)
                        x(SpanLookupVariantC.KIND_4)
                    })
                }

                is ContentPageItem.NewsEntry -> {
                    add(NewsEntryModel_().apply {
                        q(contentItem.hashCode().toLong())
                        item(contentItem)
                        x(SpanLookupVariantC.KIND_15)
                    })
                }

                is ContentPageItem.ImageBlock -> {
                    add(ImageBlockModel_().apply {
                        q(contentItem.hashCode().toLong())
                        item(contentItem)
                        x(SpanLookupVariantC.KIND_3)
                    })
                }

                is ContentPageItem.EntryContainer -> {
                    contentItem.buildHorizontalContainer()
                }

                is ContentPageItem.Teaser -> {
                    add(TeaserModel_().apply {
                        q(contentItem.hashCode().toLong())
                        item(contentItem)
                        // Same capture as in the Entry branch, here passing the teaser to navigate
                        // with TeaserDestination.
                        itemClick { view ->
                            view.context.navigate(TeaserDestination) { contentItem }
                        }
                        x(SpanLookupVariantC.KIND_17)
                    })
                }

                is ContentPageItem.ContentCardContainer -> {
                    contentItem.buildHorizontalContainer()
                }

                is ContentPageItem.Title -> {
                    add(TitleModel_().apply {
                        q(contentItem.hashCode().toLong())
                        text(contentItem.text)
                        x(SpanLookupVariantC.KIND_16)
                    })
                }
            }
        }
    }

    /**
     * Calls f for the header with showHeader before looking at items, so even an empty container
     * reaches that step; an empty list then ends the method before any h() model is made. The
     * header's q value is hashCode()+1 computed in Int and the other's is hashCode(), so a hash of
     * 41 gives 42 and 41, and a hash of Int.MAX_VALUE wraps to Int.MIN_VALUE before toLong.
     */
    private fun ContentPageItem.TeaserContainer.buildHorizontalContainer() {
        // True for a non-blank title or any icon; a title of only spaces with no icon gives false.
        val showHeader = title.isNotBlank() || icon != null
        val header = HorizontalViewHeaderModel_()
        header.q((hashCode() + 1).toLong())
        header.x(SpanLookupVariantD.FIRST)
        header.title(title)
        header.icon(icon)
        header.f(showHeader, this@ContentPageController)

        if (items.isEmpty()) return
        val carousel = h()
        carousel.q(hashCode().toLong())
        carousel.B(f_2.b(16.dp, 0, 16.dp, 8.dp, 8.dp))
        // True only for one or two teasers without an icon; two teasers with an icon give false,
        // and the icon model appended below makes three children.
        val fewItems = items.size <= 2 && icon == null
        val teaserModels = items.map { teaser ->
            TeaserCardModel_().apply {
                q(teaser.hashCode().toLong())
                item(teaser)
                fewItems(fewItems)
                // Each lambda captures its own teaser, so a tap passes that teaser, not the
                // container, to navigate.
                itemClick { view ->
                    view.context.navigate(TeaserDestination) { teaser }
                }
            }
        }

        // The local copy gives one stable value for the null check to smart-cast.
        val containerIcon = icon
        val models = if (containerIcon != null) {
            val iconModel = ContentIconModel_()
            iconModel.q(containerIcon.hashCode().toLong())
            iconModel.item(containerIcon)
            // The icon model is appended after every teaser model, so it is always the last child.
            teaserModels + iconModel
        } else {
            teaserModels
        }
        carousel.j.set(6)
        carousel.t()
        carousel.m = models
        carousel.x(SpanLookupVariantD.SECOND)
        add(carousel)
    }

    /**
     * Builds a child for the content-card container. Non-round layouts get
     * PortraitContentCardModel_ here, while mapToModelByLayout uses ContentCardModel_; the round
     * case is the same in both, and fitWidth passes through unchanged. Since the test is on
     * ordinal, reordering the layout enum moves the round choice.
     */
    private fun ContentPageItem.ContentCard.mapHorizontalModelByLayout(fitWidth: Boolean = true): v_2<*> =
        // The layout at position 3 is shown as a round card.
        if (layout.ordinal != 3) {
            PortraitContentCardModel_().apply {
                q(this@mapHorizontalModelByLayout.hashCode().toLong())
                item(this@mapHorizontalModelByLayout)
                fitWidth(fitWidth)
            }
        } else {
            ContentCardRoundModel_().apply {
                q(this@mapHorizontalModelByLayout.hashCode().toLong())
                item(this@mapHorizontalModelByLayout)
                fitWidth(fitWidth)
            }
        }

    /**
     * Unlike the teaser and entry builders, this maps the children before the header step and
     * checks emptiness on the mapped list, which has the size of items. Each card's fitWidth is
     * items.size <= its own columnCount: with 3 cards, a card with columnCount 4 gets true and one
     * with 2 gets false. No fewItems flag is set here.
     */
    private fun ContentPageItem.ContentCardContainer.buildHorizontalContainer() {
        val showHeader = title.isNotBlank() || icon != null
        val cardModels = items.map { card ->
            card.mapHorizontalModelByLayout(items.size <= card.columnCount)
        }
        val header = HorizontalViewHeaderModel_()
        header.q((hashCode() + 1).toLong())
        // Content-card containers use SpanLookupVariantA, while teaser containers use D and entry
        // containers use B.
        header.x(SpanLookupVariantA.FIRST)
        header.title(title)
        header.icon(icon)
        header.f(showHeader, this@ContentPageController)

        if (cardModels.isEmpty()) return
        val carousel = h()
        carousel.q(hashCode().toLong())
        carousel.B(f_2.b(16.dp, 0, 16.dp, 8.dp, 8.dp))

        val containerIcon = icon
        val models = if (containerIcon != null) {
            val iconModel = ContentIconModel_()
            iconModel.q(containerIcon.hashCode().toLong())
            iconModel.item(containerIcon)
            cardModels + iconModel
        } else {
            cardModels
        }
        carousel.j.set(6)
        carousel.t()
        carousel.m = models
        carousel.x(SpanLookupVariantA.SECOND)
        add(carousel)
    }

    /**
     * Only the standalone ContentCard branch of buildModels calls this, with the default fitWidth,
     * so cards built there get true.
     */
    private fun ContentPageItem.ContentCard.mapToModelByLayout(fitWidth: Boolean = true): v_2<*> =
        // The layout at position 3 is shown as a round card.
        if (layout.ordinal != 3) {
            ContentCardModel_().apply {
                q(this@mapToModelByLayout.hashCode().toLong())
                item(this@mapToModelByLayout)
                fitWidth(fitWidth)
            }
        } else {
            ContentCardRoundModel_().apply {
                q(this@mapToModelByLayout.hashCode().toLong())
                item(this@mapToModelByLayout)
                fitWidth(fitWidth)
            }
        }

    /**
     * Follows the teaser builder's order: header step first, early return on empty items, then one
     * card per entry with the icon model, if any, last.
     */
    private fun ContentPageItem.EntryContainer.buildHorizontalContainer() {
        val showHeader = title.isNotBlank() || icon != null
        val header = HorizontalViewHeaderModel_()
        header.q((hashCode() + 1).toLong())
        header.x(SpanLookupVariantB.FIRST)
        header.title(title)
        header.icon(icon)
        header.f(showHeader, this@ContentPageController)

        if (items.isEmpty()) return
        val carousel = h()
        carousel.q(hashCode().toLong())
        carousel.B(f_2.b(16.dp, 0, 16.dp, 8.dp, 8.dp))
        val containerItems = items
        // Same rule as for teasers: true only for one or two entries with no icon.
        val fewItems = items.size <= 2 && icon == null
        val entryModels = items.map { entry ->
            EntryCardModel_().apply {
                q(entry.hashCode().toLong())
                item(entry)
                // The same for every card: true if any entry in the container has a non-null
                // details.image, so with three entries where only the second has an image, all
                // three get true.
                showImage(containerItems.any { it.details.image != null })
                fewItems(fewItems)
                itemClick { view ->
                    view.context.navigate(EntryDestination) { entry }
                }
            }
        }

        val containerIcon = icon
        val models = if (containerIcon != null) {
            val iconModel = ContentIconModel_()
            iconModel.q(containerIcon.hashCode().toLong())
            iconModel.item(containerIcon)
            entryModels + iconModel
        } else {
            entryModels
        }
        carousel.j.set(6)
        carousel.t()
        carousel.m = models
        carousel.x(SpanLookupVariantB.SECOND)
        add(carousel)
    }

}
