/*
 * Builds, for a given context, the object graph behind the article detail screen and returns it in
 * a ComponentHolder. An AppComponent is obtained from i0_2.a0(context), and several of its
 * dependencies are wrapped in AppComponentProvider instances by kind. These are chained through
 * ProvidersFactory, MapperFactory and ArticleRepository into an ArticleDetailProvider. That
 * provider is registered in a one-entry map under ArticleDetailViewModel.class, and the map
 * becomes the holder's factory. Each call builds a new graph; only INSTANCE is shared.
 */
package di;

import android.content.Context;

import article.ArticleRepository;

import app.articledetail.ArticleDetailProvider;
import app.articledetail.ArticleDetailViewModel;

import consent.sdk.HashUtils;

import app.di2.AppComponent;

import core.ServiceHolder;

import feature.Arrangement;

import data.mapper.MapperFactory;
import data.mapper.Placeholders;

import app.content3.i0_2;

import viewmodel.ViewModelFactory;

public final class AppModule extends Arrangement {
    public static final AppModule INSTANCE = new AppModule();

    // Builds the article detail component on top of the application component
    @Override
    public final Object buildAppComponent(Context context) {
        i0_2.l(context, "context");
        HashUtils hashUtils = new HashUtils((d.b_2) null);
        AppComponent appComponent = i0_2.a0(context);
        hashUtils.extra = appComponent;
        // A holder is created only when absent, so a ServiceHolder already set on hashUtils is
        // reused rather than replaced.
        if (hashUtils.holder == null) {
            hashUtils.holder = new ServiceHolder();
        }
        ServiceHolder serviceHolder = (ServiceHolder) hashUtils.holder;
        ComponentHolder componentHolder = new ComponentHolder();
        // Kind 3 makes this provider return component.getRetrofit(). ProvidersFactory kind 0 needs
        // that object to produce the ApiService.
        AppComponentProvider retrofitProvider = new AppComponentProvider(appComponent, 3);
        kj.a_2 apiServiceProvider = ne.a_2.a(new ProvidersFactory(serviceHolder, retrofitProvider, 0));
        MapperFactory mapperFactory = new MapperFactory(Placeholders.defaultMapper, Placeholders.headerMapper, new ViewModelFactory(Placeholders.defaultMapper, 9), new ViewModelFactory(Placeholders.defaultMapper, 10), Placeholders.contentMapper, 0);
        // This kind 1 provider, which returns component.observe(), is passed to both
        // ArticleRepository and ArticleDetailProvider.
        AppComponentProvider appComponentProvider4 = new AppComponentProvider(appComponent, 1);
        ArticleRepository articleRepository = new ArticleRepository(apiServiceProvider, mapperFactory, appComponentProvider4, 0);
        // Kinds 4, 2, 5 and 0 yield getWidgetSource(), getRepository(), getThemeSource() and the
        // application. Their order in the ArticleDetailProvider call below must match that
        // constructor's parameters.
        AppComponentProvider appComponentProvider2 = new AppComponentProvider(appComponent, 4);
        AppComponentProvider appComponentProvider3 = new AppComponentProvider(appComponent, 2);
        AppComponentProvider appComponentProvider5 = new AppComponentProvider(appComponent, 5);
        AppComponentProvider appComponentProvider = new AppComponentProvider(appComponent, 0);
        componentHolder.repository = new ArticleDetailProvider(articleRepository, appComponentProvider2, appComponentProvider3, appComponentProvider4, appComponentProvider5, appComponentProvider, 0);
        k8.i_2 mapBuilder = ne.d_2.a(1);
        mapBuilder.n(ArticleDetailViewModel.class, componentHolder.repository);
        componentHolder.factory = ne.a_2.a(ViewModelFactory.create(mapBuilder.m()));
        return componentHolder;
    }
}
