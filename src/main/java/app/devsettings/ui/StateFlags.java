/*
 * Creates, once when the class loads, shared layout lambdas for the developer settings label and
 * buttons. Each is wrapped by ComposerHelpers.lambdaInstance with its own fixed integer key and
 * false. Other code reads them from the static fields, and nothing reassigns them.
 */
package app.devsettings.ui;

import composition.ComposerHelpers;
import lambdas.LayoutNodeFactory;

public abstract class StateFlags {
  public static final LayoutNodeFactory labelContent;

  public static final LayoutNodeFactory saveButton;

  public static final LayoutNodeFactory testCredentialsButton;

  public static final LayoutNodeFactory openButton;

  static {
      labelContent = ComposerHelpers.lambdaInstance(SettingsLabelContent.DEFAULT, 1673985651, false);
      saveButton = ComposerHelpers.lambdaInstance(DeveloperSettingsButton.SAVE_BUTTON, 1728800729, false);
      testCredentialsButton = ComposerHelpers.lambdaInstance(DeveloperSettingsButton.TEST_CREDENTIALS_BUTTON, -247140460, false);
      // The delete button instance is created but not kept.
      ComposerHelpers.lambdaInstance(DeveloperSettingsButton.DELETE_BUTTON, -173763192, false);
      openButton = ComposerHelpers.lambdaInstance(DeveloperSettingsButton.OPEN_BUTTON, 578133878, false);
  }
}
