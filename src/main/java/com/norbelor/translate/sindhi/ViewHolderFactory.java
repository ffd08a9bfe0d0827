package com.norbelor.translate.sindhi;

import android.view.View;

final class ViewHolderFactory {
    private ViewHolderFactory() {
    }

    static ViewHolder createFrom(View view) {
        return new ViewHolder(view.getOverlay());
    }
}
