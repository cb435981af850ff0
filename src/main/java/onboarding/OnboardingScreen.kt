package onboarding

/** Marks an activity as an onboarding screen, so the splash does not count the tutorial as skipped when it starts one. */
interface OnboardingScreen
