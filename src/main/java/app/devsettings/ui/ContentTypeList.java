package app.devsettings.ui;

import app.reflect.StateCollectors;
import app.sync.ContentType;
import entries.EntryList;

public abstract class ContentTypeList {
   public static final EntryList ENTRIES;

   static {
      ENTRIES = StateCollectors.entriesOf(ContentType.values());
   }
}
