package data.mapper;

import digital.riag.appsolution.models.response.ImageDTO;
import digital.riag.appsolution.models.response.InfoViewActionDTO;
import digital.riag.appsolution.models.response.InfoViewDTO;
import digital.riag.appsolution.models.response.LinkDTO;

import info.body.Image;
import info.body.InfoView;
import info.body.InfoViewAction;
import info.body.Link;
import mapping.BaseMapper;
import kotlin.jvm.internal.Intrinsics;

public final class InfoViewMapper extends BaseMapper {
    public final ImageMapper imageMapper;
    public final InfoViewActionMapper infoViewActionMapper;

    public InfoViewMapper(ImageMapper imageToDomainMapper, InfoViewActionMapper infoViewActionToDomainMapper) {
        Intrinsics.checkNotNullParameter(imageToDomainMapper, "imageToDomainMapper");
        Intrinsics.checkNotNullParameter(infoViewActionToDomainMapper, "infoViewActionToDomainMapper");
        this.imageMapper = imageToDomainMapper;
        this.infoViewActionMapper = infoViewActionToDomainMapper;
    }

    /**
     * dto itself is not null-checked, so a null InfoViewDTO throws NullPointerException on the
     * first getter.
     */
    public InfoView toDomain(InfoViewDTO dto) {
        ImageDTO image = dto.getImage();
        // The image is required: ImageMapper null-checks its argument, so a missing image fails
        // the whole mapping.
        Image imageInfo = imageMapper.toDomain(image);

        String title = dto.getTitle();
        String subtitle = dto.getSubtitle();
        InfoViewActionDTO action = dto.getAction();
        InfoViewAction actionDomain;
        // A missing action gives null. A present action must carry a link, because LinkMapper
        // rejects null.
        if (action != null) {
            String actionTitle = action.getTitle();

            LinkDTO link = action.getLink();
            Link linkDomain = LinkMapper.toDomain(link);

            actionDomain = new InfoViewAction(actionTitle, linkDomain);
        } else {
            actionDomain = null;
        }

        // Same rules as the primary action, applied separately.
        InfoViewActionDTO secondaryAction = dto.getSecondaryAction();
        InfoViewAction secondaryActionDomain;
        if (secondaryAction != null) {
            String actionTitle = secondaryAction.getTitle();

            LinkDTO link = secondaryAction.getLink();
            Link linkDomain = LinkMapper.toDomain(link);

            secondaryActionDomain = new InfoViewAction(actionTitle, linkDomain);
        } else {
            secondaryActionDomain = null;
        }

        return new InfoView(imageInfo, title, subtitle, actionDomain, secondaryActionDomain);
    }
}
