/*
 * Describes each screen of a ten-step onboarding sequence as an enum constant that supplies its
 * own layout, analytics screen name, title and body string resources, and three behaviour flags.
 * Each constant gives a body for all seven abstract methods, so a new constant that leaves one out
 * will not compile. The declaration order here is the order that values() returns and ordinal()
 * counts. The flags sort the steps into groups: single-button intro pages, two-button data-entry
 * forms, and steps that may be skipped.
 */
package com.nortavo.neighborfavor.runner.mvp.model;

import com.nortavo.neighborfavor.runner.R;

/**
 * Each constant carries its own class body instead of taking constructor arguments, so every
 * property of a step is read through a method call.
 */
public enum OnboardingStep {
    /**
     * The plain information page: it uses the shared intro layout, has one button, cannot be
     * skipped and is not a form, the same shape as PERMISSIONS, ALMOST_DONE and DONE.
     */
    WELCOME {
        @Override
        public int getLayoutId() {
            return R.layout.fragment_onboarding_intro_page;
        }

        @Override
        public String getAnalyticScreen() {
            return "wizard_welcome";
        }

        @Override
        public int getTitleResId() {
            return R.string.onboarding_welcome_title;
        }

        @Override
        public int getBodyResId() {
            return R.string.onboarding_welcome_body;
        }

        @Override
        public boolean hasSingleButton() {
            return true;
        }

        @Override
        public boolean isSkipable() {
            return false;
        }

        @Override
        public boolean isForm() {
            return false;
        }
    },
    /**
     * Identical in behaviour to WELCOME and differs only in its analytics name and strings.
     */
    PERMISSIONS {
        @Override
        public int getLayoutId() {
            return R.layout.fragment_onboarding_intro_page;
        }

        @Override
        public String getAnalyticScreen() {
            return "wizard_permissions";
        }

        @Override
        public int getTitleResId() {
            return R.string.onboarding_permission_title;
        }

        @Override
        public int getBodyResId() {
            return R.string.onboarding_permission_body;
        }

        @Override
        public boolean hasSingleButton() {
            return true;
        }

        @Override
        public boolean isSkipable() {
            return false;
        }

        @Override
        public boolean isForm() {
            return false;
        }
    },
    /**
     * The first form step, with its own layout and two buttons, and it cannot be skipped, unlike
     * the later BANK and CARD forms.
     */
    ABOUT {
        @Override
        public int getLayoutId() {
            return R.layout.fragment_onboarding_about_form;
        }

        @Override
        public String getAnalyticScreen() {
            // Analytics names do not follow the constant names: ABOUT reports "wizard_personal_1"
            // and ADDRESS reports "wizard_personal_2".
            return "wizard_personal_1";
        }

        @Override
        public int getTitleResId() {
            return R.string.onboarding_about_title;
        }

        @Override
        public int getBodyResId() {
            return R.string.onboarding_about_body;
        }

        @Override
        public boolean hasSingleButton() {
            return false;
        }

        @Override
        public boolean isSkipable() {
            return false;
        }

        @Override
        public boolean isForm() {
            return true;
        }
    },
    /**
     * The second mandatory form, the same shape as ABOUT apart from its layout and strings.
     */
    ADDRESS {
        @Override
        public int getLayoutId() {
            return R.layout.fragment_onboarding_address_form;
        }

        @Override
        public String getAnalyticScreen() {
            return "wizard_personal_2";
        }

        @Override
        public int getTitleResId() {
            return R.string.onboarding_address_title;
        }

        @Override
        public int getBodyResId() {
            return R.string.onboarding_address_body;
        }

        @Override
        public boolean hasSingleButton() {
            return false;
        }

        @Override
        public boolean isSkipable() {
            return false;
        }

        @Override
        public boolean isForm() {
            return true;
        }
    },
    /**
     * Reuses the intro layout but has two buttons and can be skipped; isForm stays false, so two
     * buttons alone do not mark a step as a form.
     */
    PROFILE {
        @Override
        public int getLayoutId() {
            return R.layout.fragment_onboarding_intro_page;
        }

        @Override
        public String getAnalyticScreen() {
            return "wizard_profile";
        }

        @Override
        public int getTitleResId() {
            return R.string.onboarding_profile_title;
        }

        @Override
        public int getBodyResId() {
            return R.string.onboarding_profile_body;
        }

        @Override
        public boolean hasSingleButton() {
            return false;
        }

        @Override
        public boolean isSkipable() {
            return true;
        }

        @Override
        public boolean isForm() {
            return false;
        }
    },
    /**
     * A form step that can be skipped, unlike ABOUT and ADDRESS, and has its own form layout.
     */
    BANK {
        @Override
        public int getLayoutId() {
            return R.layout.fragment_onboarding_bank_form;
        }

        @Override
        public String getAnalyticScreen() {
            return "wizard_bank";
        }

        @Override
        public int getTitleResId() {
            return R.string.onboarding_bank_title;
        }

        @Override
        public int getBodyResId() {
            return R.string.onboarding_bank_body;
        }

        @Override
        public boolean hasSingleButton() {
            return false;
        }

        @Override
        public boolean isSkipable() {
            return true;
        }

        @Override
        public boolean isForm() {
            return true;
        }
    },
    /**
     * Behaves the same as BANK: it is a form with a dedicated layout, two buttons and a skip
     * option.
     */
    CARD {
        @Override
        public int getLayoutId() {
            return R.layout.fragment_onboarding_card_form;
        }

        @Override
        public String getAnalyticScreen() {
            // This analytics name does not follow the constant name, so searches by step name will
            // not find it.
            return "wizard_marqeta";
        }

        @Override
        public int getTitleResId() {
            return R.string.onboarding_card_title;
        }

        @Override
        public int getBodyResId() {
            return R.string.onboarding_card_body;
        }

        @Override
        public boolean hasSingleButton() {
            return false;
        }

        @Override
        public boolean isSkipable() {
            return true;
        }

        @Override
        public boolean isForm() {
            return true;
        }
    },
    /**
     * A skippable two-button step on the intro layout, the same shape as PROFILE.
     */
    DOCS {
        @Override
        public int getLayoutId() {
            return R.layout.fragment_onboarding_intro_page;
        }

        @Override
        public String getAnalyticScreen() {
            return "wizard_docs";
        }

        @Override
        public int getTitleResId() {
            return R.string.onboarding_docs_title;
        }

        @Override
        public int getBodyResId() {
            return R.string.onboarding_docs_body;
        }

        @Override
        public boolean hasSingleButton() {
            return false;
        }

        @Override
        public boolean isSkipable() {
            return true;
        }

        @Override
        public boolean isForm() {
            return false;
        }
    },
    /**
     * One of the two closing steps. Like DONE it has one button, no skip and no analytics screen.
     */
    ALMOST_DONE {
        @Override
        public int getLayoutId() {
            return R.layout.fragment_onboarding_intro_page;
        }

        @Override
        public String getAnalyticScreen() {
            // Returns null instead of a name, so anything that logs getAnalyticScreen() has to
            // handle null for this step and for DONE.
            return null;
        }

        @Override
        public int getTitleResId() {
            return R.string.onboarding_almostdone_title;
        }

        @Override
        public int getBodyResId() {
            return R.string.onboarding_almostdone_body;
        }

        @Override
        public boolean hasSingleButton() {
            return true;
        }

        @Override
        public boolean isSkipable() {
            return false;
        }

        @Override
        public boolean isForm() {
            return false;
        }
    },
    /**
     * The last declared constant, the same shape as ALMOST_DONE except for its title and body
     * strings.
     */
    DONE {
        @Override
        public int getLayoutId() {
            return R.layout.fragment_onboarding_intro_page;
        }

        @Override
        public String getAnalyticScreen() {
            return null;
        }

        @Override
        public int getTitleResId() {
            return R.string.onboarding_done_title;
        }

        @Override
        public int getBodyResId() {
            return R.string.onboarding_done_body;
        }

        @Override
        public boolean hasSingleButton() {
            return true;
        }

        @Override
        public boolean isSkipable() {
            return false;
        }

        @Override
        public boolean isForm() {
            return false;
        }
    };

    /**
     * Six of the ten steps return the same intro-page layout, so this value alone cannot tell
     * steps apart; only the form steps have layouts of their own.
     */
    public abstract int getLayoutId();

    /**
     * May return null; ALMOST_DONE and DONE do.
     */
    public abstract String getAnalyticScreen();

    public abstract int getTitleResId();

    public abstract int getBodyResId();

    /**
     * True for WELCOME, PERMISSIONS, ALMOST_DONE and DONE; every other step returns false.
     */
    public abstract boolean hasSingleButton();

    /**
     * True only for PROFILE, BANK, CARD and DOCS.
     */
    public abstract boolean isSkipable();

    /**
     * True for ABOUT, ADDRESS, BANK and CARD, which are exactly the steps whose layout is not the
     * shared intro page.
     */
    public abstract boolean isForm();
}
