package app.devsettings.ui;

import app.reflect.StateCollectors;
import app.sync.FilterOptionType;
import entries.EntryList;

public abstract class FilterOptionList {
   public static final EntryList ENTRIES;

   static {
      ENTRIES = StateCollectors.entriesOf(FilterOptionType.values());
   }
}
