/*
 * Builds a component around a required PhotoSeletorImplModule and asks that module for a new
 * PhotoSelectorImpl on every photoSelectorImpl call, with nothing cached. Callers go builder(),
 * photoSeletorImplModule(...), build(), then photoSelectorImpl().
 */
package com.evratix.baseproject.impl.photoselector;

import dagger.internal.Preconditions;

/**
 * Gives the photo selector of a {@link PhotoSeletorImplModule}.
 */
public final class DaggerPhotoSelectorImplComponent {

    private final PhotoSeletorImplModule photoSeletorImplModule;

    private DaggerPhotoSelectorImplComponent(Builder builder) {
        this.photoSeletorImplModule = builder.photoSeletorImplModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    public PhotoSelectorImpl photoSelectorImpl() {
        return Preconditions.checkNotNull(photoSeletorImplModule.providePhotoSelectorImpl(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static final class Builder {
        private PhotoSeletorImplModule photoSeletorImplModule;

        private Builder() {
        }

        public DaggerPhotoSelectorImplComponent build() {
            if (photoSeletorImplModule == null) {
                // build() fails fast when the module was never supplied, because the component has
                // no other way to create one.
                throw new IllegalStateException(PhotoSeletorImplModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerPhotoSelectorImplComponent(this);
        }

        public Builder photoSeletorImplModule(PhotoSeletorImplModule photoSeletorImplModule) {
            // A null module throws here rather than at build time.
            this.photoSeletorImplModule = Preconditions.checkNotNull(photoSeletorImplModule);
            return this;
        }
    }
}
