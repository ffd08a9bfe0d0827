package com.norbelor.translate.sindhi;

/**
 * The resources that the transition helpers use.
 */
final class TransitionRes {
    static final class id {
        static final int save_non_transition_alpha = R.id.save_non_transition_alpha;
    }
}
