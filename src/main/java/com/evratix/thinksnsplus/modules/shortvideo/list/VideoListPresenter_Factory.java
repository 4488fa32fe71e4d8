/*
 * Builds a new VideoListPresenter on every get. It takes the view, the local dynamic data source,
 * the find repository and the comment repository from their providers, passes them to the
 * constructor, and then runs the members injector on the new instance before returning it. The
 * constructor is private, so create is the only way to get a factory. The providers are read on
 * each get, so each presenter gets whatever they hand out at that moment.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list;

import com.evratix.thinksnsplus.data.source.local.LocalDynamicDataSource;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;
import com.evratix.thinksnsplus.data.source.repository.FindRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VideoListPresenter_Factory implements Factory<VideoListPresenter> {
    private final MembersInjector<VideoListPresenter> membersInjector;
    private final Provider<VideoListContract.View> viewProvider;
    private final Provider<LocalDynamicDataSource> dataSourceProvider;
    private final Provider<FindRepository> findRepositoryProvider;
    private final Provider<CommentRepository> commentRepositoryProvider;

    private VideoListPresenter_Factory(MembersInjector<VideoListPresenter> membersInjector, Provider<VideoListContract.View> viewProvider,
                                       Provider<LocalDynamicDataSource> dataSourceProvider, Provider<FindRepository> findRepositoryProvider,
                                       Provider<CommentRepository> commentRepositoryProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.findRepositoryProvider = findRepositoryProvider;
        this.commentRepositoryProvider = commentRepositoryProvider;
    }

    @Override
    public VideoListPresenter get() {
        // Constructor injection runs first and members injection second, so fields set by the
        // members injector are not yet set inside the constructor.
        return MembersInjectors.injectMembers(membersInjector, new VideoListPresenter(viewProvider.get(), dataSourceProvider.get(),
                findRepositoryProvider.get(), commentRepositoryProvider.get()));
    }

    public static Factory<VideoListPresenter> create(MembersInjector<VideoListPresenter> membersInjector, Provider<VideoListContract.View> viewProvider,
                                                     Provider<LocalDynamicDataSource> dataSourceProvider, Provider<FindRepository> findRepositoryProvider,
                                                     Provider<CommentRepository> commentRepositoryProvider) {
        return new VideoListPresenter_Factory(membersInjector, viewProvider, dataSourceProvider, findRepositoryProvider, commentRepositoryProvider);
    }
}
