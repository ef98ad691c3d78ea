/*
 * Six purposes; SettingsStateBuilder treats only the pronunciation and grading ones specially.
 */
package app.study.session.settings;

public enum SettingsPurpose {
    ToDemonstratePronunciationSettings,
    ToDemonstrateCardInversionSettings,
    ToDemonstrateQuestionDisplaySettings,
    ToDemonstrateTestingMethodSettings,
    ToDemonstrateGradingSettings,
    ToDemonstrateTimerSettings,
}
