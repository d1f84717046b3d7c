/*
 * Stores attachment records in the SQLite table attachments and rebuilds them as TableAttachment
 * objects. Saving runs one insert-or-replace statement whose 41 placeholders are filled from the
 * entity, its three optional Media parts (image, video, avatar) and its optional Quote. Three
 * query methods read rows back: one by id, a list by ids, and all rows of a chat. Each finds the
 * 41 column indexes once and rebuilds the same nested objects, using the two converter fields in
 * the reverse direction from save. Every query acquires a pooled statement and releases it, with
 * its cursor, in a finally block.
 */
package io.brasarel.sdk.messaging.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.brasarel.sdk.db.DateConverter;
import io.brasarel.sdk.messaging.db.tables.TableAttachment;
import io.brasarel.sdk.types.DB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Implements AttachmentDao on top of one RoomDatabase, with a single insertion adapter for writes
 * and three cursor-mapping queries for reads.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AttachmentDao_Impl implements AttachmentDao {
  // Database handle shared by every method: save uses it for the transaction around the insert,
  // and each query runs its statement through it.
  private final RoomDatabase __db;

  // Insert helper built once in the constructor and reused by every save call. It holds the SQL
  // text and the per-entity binding logic.
  private final EntityInsertionAdapter<TableAttachment> __insertionAdapterOfTableAttachment;

  // Turns DB.AttachmentType and DB.MediaStatus into the strings stored in the type and *status
  // columns, and back again. What fromAttachmentType and fromMediaStatus write is exactly what
  // toAttachmentType and toMediaStatus receive on load, so each pair must stay inverse for a round
  // trip to give back the same enum.
  private final DB.Converter __converter = new DB.Converter();

  // Maps java.util.Date to the Long kept in the date columns (created, updated, postedTime,
  // avatarcreated) and back. Both directions go through this one instance.
  private final DateConverter __dateConverter = new DateConverter();

  // Needs the database that owns the attachments table. Nothing is queried here; the constructor
  // only keeps the handle and prepares the insert adapter, so building this object is cheap.
  public AttachmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter pairs the SQL from createQuery with bind. The adapter compiles the
    // statement and calls bind once per entity passed to insert.
    this.__insertionAdapterOfTableAttachment = new EntityInsertionAdapter<TableAttachment>(__db) {
      @Override
      public String createQuery() {
        // Lists 41 columns with 41 placeholders. The position of a column in this list is the
        // index bind must use for it: id is 1, type is 4, imageid is 13, videoid is 21, avatarid
        // is 29 and avatarperson is 37. With OR REPLACE, a new row that clashes with an existing
        // row on a unique or primary-key constraint makes SQLite delete the old row first, so
        // saving an attachment again overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `attachments` (`id`,`chatId`,`messageId`,`type`,`title`,`headline`,`text`,`source`,`url`,`created`,`updated`,`postedTime`,`imageid`,`imagecopyright`,`imagerightholder`,`imagewith`,`imageheight`,`imageurl`,`imagethumb`,`imagestatus`,`videoid`,`videocopyright`,`videorightholder`,`videowith`,`videoheight`,`videourl`,`videothumb`,`videostatus`,`avatarid`,`avatarcopyright`,`avatarrightholder`,`avatarwith`,`avatarheight`,`avatarurl`,`avatarthumb`,`avatarstatus`,`avatarperson`,`avatarhandle`,`avatarquote`,`avatarsource`,`avatarcreated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TableAttachment value) {
        // The three identifiers in positions 1 to 3 are bound as numbers with no NULL branch,
        // unlike the text columns that follow.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getChatId());
        stmt.bindLong(3, value.getMessageId());
        // The enum is turned into text by the shared converter. A null result is bound as SQL
        // NULL, because bindString cannot take a null value.
        final String _tmp = __converter.fromAttachmentType(value.getType());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // Each nullable string takes the same two-way choice: NULL in the column when the getter
        // returns null, the text otherwise. Positions 5 to 9 are title, headline, text, source and
        // url.
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getHeadline() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHeadline());
        }
        if (value.getText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getText());
        }
        if (value.getSource() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSource());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUrl());
        }
        // Dates become Long values through the date converter, and a null Long is stored as NULL.
        // Positions 10 to 12 hold created, updated and postedTime in that order.
        final Long _tmp_1 = __dateConverter.from(value.getCreated());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
        final Long _tmp_2 = __dateConverter.from(value.getUpdated());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_2);
        }
        final Long _tmp_3 = __dateConverter.from(value.getPostedTime());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_3);
        }
        // The image part fills positions 13 to 20 (imageid to imagestatus). The two branches below
        // cover all eight positions, so no placeholder keeps a value from an earlier call on the
        // reused statement.
        final TableAttachment.Media _tmpImage = value.getImage();
        if (_tmpImage != null) {
          stmt.bindLong(13, _tmpImage.getId());
          stmt.bindLong(14, _tmpImage.getCopyright());
          if (_tmpImage.getRightholder() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpImage.getRightholder());
          }
          stmt.bindLong(16, _tmpImage.getWith());
          stmt.bindLong(17, _tmpImage.getHeight());
          if (_tmpImage.getUrl() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpImage.getUrl());
          }
          if (_tmpImage.getThumb() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpImage.getThumb());
          }
          // The image status goes through the same converter that load uses in reverse
          // (toMediaStatus), so the stored string must be one that converter can read back.
          final String _tmp_4 = __converter.fromMediaStatus(_tmpImage.getStatus());
          if (_tmp_4 == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmp_4);
          }
        } else {
          // A missing image becomes eight NULLs. The load methods test these same eight columns
          // for all-NULL to decide that the image is null, so writing this pattern is what makes a
          // null image survive a save and load.
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
        // The video part repeats the image layout in positions 21 to 28 (videoid to videostatus),
        // with the same null handling and the same all-NULL marker for a missing video.
        final TableAttachment.Media _tmpVideo = value.getVideo();
        if (_tmpVideo != null) {
          stmt.bindLong(21, _tmpVideo.getId());
          stmt.bindLong(22, _tmpVideo.getCopyright());
          if (_tmpVideo.getRightholder() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpVideo.getRightholder());
          }
          stmt.bindLong(24, _tmpVideo.getWith());
          stmt.bindLong(25, _tmpVideo.getHeight());
          if (_tmpVideo.getUrl() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpVideo.getUrl());
          }
          if (_tmpVideo.getThumb() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpVideo.getThumb());
          }
          final String _tmp_5 = __converter.fromMediaStatus(_tmpVideo.getStatus());
          if (_tmp_5 == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmp_5);
          }
        } else {
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
        }
        // The avatar part uses positions 29 to 36 (avatarid to avatarstatus), laid out like the
        // image and video parts.
        final TableAttachment.Media _tmpAvatar = value.getAvatar();
        if (_tmpAvatar != null) {
          stmt.bindLong(29, _tmpAvatar.getId());
          stmt.bindLong(30, _tmpAvatar.getCopyright());
          if (_tmpAvatar.getRightholder() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpAvatar.getRightholder());
          }
          stmt.bindLong(32, _tmpAvatar.getWith());
          stmt.bindLong(33, _tmpAvatar.getHeight());
          if (_tmpAvatar.getUrl() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmpAvatar.getUrl());
          }
          if (_tmpAvatar.getThumb() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmpAvatar.getThumb());
          }
          final String _tmp_6 = __converter.fromMediaStatus(_tmpAvatar.getStatus());
          if (_tmp_6 == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmp_6);
          }
        } else {
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
        }
        // The Quote fields are stored in the columns named avatarperson, avatarhandle,
        // avatarquote, avatarsource and avatarcreated, positions 37 to 41. They are distinct from
        // the eight avatar Media columns before them.
        final TableAttachment.Quote _tmpQuote = value.getQuote();
        if (_tmpQuote != null) {
          if (_tmpQuote.getPerson() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmpQuote.getPerson());
          }
          if (_tmpQuote.getHandle() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpQuote.getHandle());
          }
          if (_tmpQuote.getQuote() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmpQuote.getQuote());
          }
          if (_tmpQuote.getSource() == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindString(40, _tmpQuote.getSource());
          }
          // The quote date uses the same Date-to-Long conversion as the top-level dates; a null
          // result is stored as NULL.
          final Long _tmp_7 = __dateConverter.from(_tmpQuote.getCreated());
          if (_tmp_7 == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindLong(41, _tmp_7);
          }
        } else {
          // A missing quote sets all five quote columns to NULL. On load, all five NULL is read as
          // no quote, so a Quote whose four strings are null and whose date converts to null
          // cannot be told apart from no Quote and comes back as null.
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
        }
      }
    };
  }

  // Writes one attachment, inserting it or replacing the row it clashes with, inside its own
  // transaction. Nothing is returned, so the row id SQLite assigns is not reported.
  @Override
  public void save(final TableAttachment attachment) {
    // Fails fast if the calling thread is inside a coroutine-style suspending transaction, where
    // this blocking transaction must not be opened.
    __db.assertNotSuspendingTransaction();
    // The insert runs inside begin/end so that it either commits fully or leaves the table
    // unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTableAttachment.insert(attachment);
      // Only reached if insert returned normally. When insert throws, this mark is skipped, and
      // endTransaction in the finally block rolls the insert back before the exception propagates.
      __db.setTransactionSuccessful();
    } finally {
      // Must run on every path. Leaving a transaction open would hold the database lock and block
      // every later transaction on this connection.
      __db.endTransaction();
    }
  }

  // Returns the attachment with the given id, or null when no row has that id. At most one row is
  // read, even if the table held duplicates.
  @Override
  public TableAttachment load(final long id) {
    // LIMIT 1 lets SQLite stop after the first match, since only the first row is mapped.
    final String _sql = "SELECT * FROM attachments WHERE id=? LIMIT 1";
    // The statement comes from a shared pool sized for one argument. It must be handed back with
    // release, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholder indexes start at 1, so the single id is bound at index 1.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Runs the query synchronously on the calling thread and returns a cursor over zero or one
    // row.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is found by name instead of by position, so the mapping keeps working if
      // the columns come back in a different order. A missing column throws at once, before any
      // row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfHeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "headline");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfPostedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postedTime");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageid");
      final int _cursorIndexOfImageCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "imagecopyright");
      final int _cursorIndexOfImageRightholder = CursorUtil.getColumnIndexOrThrow(_cursor, "imagerightholder");
      final int _cursorIndexOfImageWith = CursorUtil.getColumnIndexOrThrow(_cursor, "imagewith");
      final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "imageheight");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageurl");
      final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "imagethumb");
      final int _cursorIndexOfImageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "imagestatus");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoid");
      final int _cursorIndexOfVideoCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "videocopyright");
      final int _cursorIndexOfVideoRightholder = CursorUtil.getColumnIndexOrThrow(_cursor, "videorightholder");
      final int _cursorIndexOfVideoWith = CursorUtil.getColumnIndexOrThrow(_cursor, "videowith");
      final int _cursorIndexOfVideoHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "videoheight");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videourl");
      final int _cursorIndexOfVideoThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "videothumb");
      final int _cursorIndexOfVideoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "videostatus");
      final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarid");
      final int _cursorIndexOfAvatarCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarcopyright");
      final int _cursorIndexOfAvatarRightholder = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarrightholder");
      final int _cursorIndexOfAvatarWith = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarwith");
      final int _cursorIndexOfAvatarHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarheight");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarurl");
      final int _cursorIndexOfAvatarThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarthumb");
      final int _cursorIndexOfAvatarStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarstatus");
      // These five indexes point at the quote columns, which sit after the avatar Media columns
      // despite sharing the avatar prefix.
      final int _cursorIndexOfAvatarPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarperson");
      final int _cursorIndexOfAvatarHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarhandle");
      final int _cursorIndexOfAvatarQuote = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarquote");
      final int _cursorIndexOfAvatarSource = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarsource");
      final int _cursorIndexOfAvatarCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarcreated");
      final TableAttachment _result;
      // An empty cursor skips all mapping and goes straight to a null result.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        // Id, chatId and messageId are read with getLong and no NULL test, matching how bind wrote
        // them without a NULL branch.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpChatId;
        _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
        final long _tmpMessageId;
        _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
        final DB.AttachmentType _tmpType;
        final String _tmp;
        // A NULL type column is passed to the converter as null, leaving it to toAttachmentType to
        // decide what a missing type becomes.
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfType);
        }
        _tmpType = __converter.toAttachmentType(_tmp);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpHeadline;
        if (_cursor.isNull(_cursorIndexOfHeadline)) {
          _tmpHeadline = null;
        } else {
          _tmpHeadline = _cursor.getString(_cursorIndexOfHeadline);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        // Dates are read as nullable Long first, so a NULL column reaches the date converter as
        // null instead of being read as 0.
        final Date _tmpCreated;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
        }
        _tmpCreated = __dateConverter.to(_tmp_1);
        final Date _tmpUpdated;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUpdated)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfUpdated);
        }
        _tmpUpdated = __dateConverter.to(_tmp_2);
        final Date _tmpPostedTime;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPostedTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfPostedTime);
        }
        _tmpPostedTime = __dateConverter.to(_tmp_3);
        final TableAttachment.Media _tmpImage;
        if (! (_cursor.isNull(_cursorIndexOfImageId) && _cursor.isNull(_cursorIndexOfImageCopyright) && _cursor.isNull(_cursorIndexOfImageRightholder) && _cursor.isNull(_cursorIndexOfImageWith) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfImageThumb) && _cursor.isNull(_cursorIndexOfImageStatus))) {
          final long _tmpId_1;
          // Numeric Media fields are read without a NULL check because the constructor takes
          // primitive values. Only the string and status fields keep null.
          _tmpId_1 = _cursor.getLong(_cursorIndexOfImageId);
          final int _tmpCopyright;
          _tmpCopyright = _cursor.getInt(_cursorIndexOfImageCopyright);
          final String _tmpRightholder;
          if (_cursor.isNull(_cursorIndexOfImageRightholder)) {
            _tmpRightholder = null;
          } else {
            _tmpRightholder = _cursor.getString(_cursorIndexOfImageRightholder);
          }
          final int _tmpWith;
          _tmpWith = _cursor.getInt(_cursorIndexOfImageWith);
          final int _tmpHeight;
          _tmpHeight = _cursor.getInt(_cursorIndexOfImageHeight);
          final String _tmpUrl_1;
          if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpUrl_1 = null;
          } else {
            _tmpUrl_1 = _cursor.getString(_cursorIndexOfImageUrl);
          }
          final String _tmpThumb;
          if (_cursor.isNull(_cursorIndexOfImageThumb)) {
            _tmpThumb = null;
          } else {
            _tmpThumb = _cursor.getString(_cursorIndexOfImageThumb);
          }
          final DB.MediaStatus _tmpStatus;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfImageStatus)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfImageStatus);
          }
          // The status text is decoded by the same converter field that encoded it in bind.
          _tmpStatus = __converter.toMediaStatus(_tmp_4);
          _tmpImage = new TableAttachment.Media(_tmpId_1,_tmpCopyright,_tmpRightholder,_tmpWith,_tmpHeight,_tmpUrl_1,_tmpThumb,_tmpStatus);
        }  else  {
          // All eight image columns are NULL, the pattern bind writes for a missing image, so the
          // image is null.
          _tmpImage = null;
        }
        final TableAttachment.Media _tmpVideo;
        // Same presence rule as for the image, applied to the eight video columns.
        if (! (_cursor.isNull(_cursorIndexOfVideoId) && _cursor.isNull(_cursorIndexOfVideoCopyright) && _cursor.isNull(_cursorIndexOfVideoRightholder) && _cursor.isNull(_cursorIndexOfVideoWith) && _cursor.isNull(_cursorIndexOfVideoHeight) && _cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfVideoThumb) && _cursor.isNull(_cursorIndexOfVideoStatus))) {
          final long _tmpId_2;
          _tmpId_2 = _cursor.getLong(_cursorIndexOfVideoId);
          final int _tmpCopyright_1;
          _tmpCopyright_1 = _cursor.getInt(_cursorIndexOfVideoCopyright);
          final String _tmpRightholder_1;
          if (_cursor.isNull(_cursorIndexOfVideoRightholder)) {
            _tmpRightholder_1 = null;
          } else {
            _tmpRightholder_1 = _cursor.getString(_cursorIndexOfVideoRightholder);
          }
          final int _tmpWith_1;
          _tmpWith_1 = _cursor.getInt(_cursorIndexOfVideoWith);
          final int _tmpHeight_1;
          _tmpHeight_1 = _cursor.getInt(_cursorIndexOfVideoHeight);
          final String _tmpUrl_2;
          if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
            _tmpUrl_2 = null;
          } else {
            _tmpUrl_2 = _cursor.getString(_cursorIndexOfVideoUrl);
          }
          final String _tmpThumb_1;
          if (_cursor.isNull(_cursorIndexOfVideoThumb)) {
            _tmpThumb_1 = null;
          } else {
            _tmpThumb_1 = _cursor.getString(_cursorIndexOfVideoThumb);
          }
          final DB.MediaStatus _tmpStatus_1;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfVideoStatus)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfVideoStatus);
          }
          _tmpStatus_1 = __converter.toMediaStatus(_tmp_5);
          _tmpVideo = new TableAttachment.Media(_tmpId_2,_tmpCopyright_1,_tmpRightholder_1,_tmpWith_1,_tmpHeight_1,_tmpUrl_2,_tmpThumb_1,_tmpStatus_1);
        }  else  {
          _tmpVideo = null;
        }
        final TableAttachment.Media _tmpAvatar;
        // Same presence rule again, for the eight avatar Media columns. The avatar quote columns
        // are tested separately below.
        if (! (_cursor.isNull(_cursorIndexOfAvatarId) && _cursor.isNull(_cursorIndexOfAvatarCopyright) && _cursor.isNull(_cursorIndexOfAvatarRightholder) && _cursor.isNull(_cursorIndexOfAvatarWith) && _cursor.isNull(_cursorIndexOfAvatarHeight) && _cursor.isNull(_cursorIndexOfAvatarUrl) && _cursor.isNull(_cursorIndexOfAvatarThumb) && _cursor.isNull(_cursorIndexOfAvatarStatus))) {
          final long _tmpId_3;
          _tmpId_3 = _cursor.getLong(_cursorIndexOfAvatarId);
          final int _tmpCopyright_2;
          _tmpCopyright_2 = _cursor.getInt(_cursorIndexOfAvatarCopyright);
          final String _tmpRightholder_2;
          if (_cursor.isNull(_cursorIndexOfAvatarRightholder)) {
            _tmpRightholder_2 = null;
          } else {
            _tmpRightholder_2 = _cursor.getString(_cursorIndexOfAvatarRightholder);
          }
          final int _tmpWith_2;
          _tmpWith_2 = _cursor.getInt(_cursorIndexOfAvatarWith);
          final int _tmpHeight_2;
          _tmpHeight_2 = _cursor.getInt(_cursorIndexOfAvatarHeight);
          final String _tmpUrl_3;
          if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
            _tmpUrl_3 = null;
          } else {
            _tmpUrl_3 = _cursor.getString(_cursorIndexOfAvatarUrl);
          }
          final String _tmpThumb_2;
          if (_cursor.isNull(_cursorIndexOfAvatarThumb)) {
            _tmpThumb_2 = null;
          } else {
            _tmpThumb_2 = _cursor.getString(_cursorIndexOfAvatarThumb);
          }
          final DB.MediaStatus _tmpStatus_2;
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfAvatarStatus)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfAvatarStatus);
          }
          _tmpStatus_2 = __converter.toMediaStatus(_tmp_6);
          _tmpAvatar = new TableAttachment.Media(_tmpId_3,_tmpCopyright_2,_tmpRightholder_2,_tmpWith_2,_tmpHeight_2,_tmpUrl_3,_tmpThumb_2,_tmpStatus_2);
        }  else  {
          _tmpAvatar = null;
        }
        final TableAttachment.Quote _tmpQuote;
        // The Quote is present if any of its five columns is non-NULL. Unlike Media, every Quote
        // field is nullable, so a Quote with only avatarhandle set comes back with the other four
        // fields null rather than 0.
        if (! (_cursor.isNull(_cursorIndexOfAvatarPerson) && _cursor.isNull(_cursorIndexOfAvatarHandle) && _cursor.isNull(_cursorIndexOfAvatarQuote) && _cursor.isNull(_cursorIndexOfAvatarSource) && _cursor.isNull(_cursorIndexOfAvatarCreated))) {
          final String _tmpPerson;
          if (_cursor.isNull(_cursorIndexOfAvatarPerson)) {
            _tmpPerson = null;
          } else {
            _tmpPerson = _cursor.getString(_cursorIndexOfAvatarPerson);
          }
          final String _tmpHandle;
          if (_cursor.isNull(_cursorIndexOfAvatarHandle)) {
            _tmpHandle = null;
          } else {
            _tmpHandle = _cursor.getString(_cursorIndexOfAvatarHandle);
          }
          final String _tmpQuote_1;
          if (_cursor.isNull(_cursorIndexOfAvatarQuote)) {
            _tmpQuote_1 = null;
          } else {
            _tmpQuote_1 = _cursor.getString(_cursorIndexOfAvatarQuote);
          }
          final String _tmpSource_1;
          if (_cursor.isNull(_cursorIndexOfAvatarSource)) {
            _tmpSource_1 = null;
          } else {
            _tmpSource_1 = _cursor.getString(_cursorIndexOfAvatarSource);
          }
          final Date _tmpCreated_1;
          final Long _tmp_7;
          if (_cursor.isNull(_cursorIndexOfAvatarCreated)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getLong(_cursorIndexOfAvatarCreated);
          }
          // The stored quote date goes back through the date converter, the reverse of what bind
          // did at position 41.
          _tmpCreated_1 = __dateConverter.to(_tmp_7);
          // Argument order is person, handle, quote, source, created, matching the order of the
          // quote columns.
          _tmpQuote = new TableAttachment.Quote(_tmpPerson,_tmpHandle,_tmpQuote_1,_tmpSource_1,_tmpCreated_1);
        }  else  {
          _tmpQuote = null;
        }
        // The 16 constructor arguments are the twelve top-level values followed by image, video,
        // avatar and quote. Any change to the TableAttachment constructor must keep this order.
        _result = new TableAttachment(_tmpId,_tmpChatId,_tmpMessageId,_tmpType,_tmpTitle,_tmpHeadline,_tmpText,_tmpSource,_tmpUrl,_tmpCreated,_tmpUpdated,_tmpPostedTime,_tmpImage,_tmpVideo,_tmpAvatar,_tmpQuote);
      } else {
        // No row matched the id. Callers get null, not an exception.
        _result = null;
      }
      return _result;
    } finally {
      // Runs whether mapping succeeds or throws: the cursor is closed and the pooled statement
      // released. Skipping either would leak a cursor or a pooled entry.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every stored attachment whose id appears in ids. There is no ORDER BY, so the result
  // order is whatever SQLite returns, not the order of ids. Under IN semantics a repeated id still
  // yields its row once, and an id with no row is left out, so the list can be shorter than ids.
  @Override
  public List<TableAttachment> load(final List<Long> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL is built per call because the number of placeholders depends on the size of ids.
    _stringBuilder.append("SELECT * FROM attachments WHERE id IN(");
    final int _inputSize = ids.size();
    // Appends one comma-separated placeholder per id. For ids [5, 9, 12] the text becomes SELECT *
    // FROM attachments WHERE id IN(?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size, so the pooled statement has a slot for every
    // placeholder appended above.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the ids in list order at indexes 1 to n. For [5, 9, 12], 5 goes to index 1, 9 to index
    // 2 and 12 to index 3.
    for (Long _item : ids) {
      // A null entry is bound as SQL NULL. Since NULL = NULL is not true in SQL, such an entry
      // never matches a row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // Runs the IN query synchronously and returns a cursor over all matching rows.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are found once, before the loop, and reused for every row, so each row
      // costs only cursor reads.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfHeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "headline");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfPostedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postedTime");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageid");
      final int _cursorIndexOfImageCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "imagecopyright");
      final int _cursorIndexOfImageRightholder = CursorUtil.getColumnIndexOrThrow(_cursor, "imagerightholder");
      final int _cursorIndexOfImageWith = CursorUtil.getColumnIndexOrThrow(_cursor, "imagewith");
      final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "imageheight");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageurl");
      final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "imagethumb");
      final int _cursorIndexOfImageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "imagestatus");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoid");
      final int _cursorIndexOfVideoCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "videocopyright");
      final int _cursorIndexOfVideoRightholder = CursorUtil.getColumnIndexOrThrow(_cursor, "videorightholder");
      final int _cursorIndexOfVideoWith = CursorUtil.getColumnIndexOrThrow(_cursor, "videowith");
      final int _cursorIndexOfVideoHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "videoheight");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videourl");
      final int _cursorIndexOfVideoThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "videothumb");
      final int _cursorIndexOfVideoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "videostatus");
      final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarid");
      final int _cursorIndexOfAvatarCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarcopyright");
      final int _cursorIndexOfAvatarRightholder = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarrightholder");
      final int _cursorIndexOfAvatarWith = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarwith");
      final int _cursorIndexOfAvatarHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarheight");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarurl");
      final int _cursorIndexOfAvatarThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarthumb");
      final int _cursorIndexOfAvatarStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarstatus");
      final int _cursorIndexOfAvatarPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarperson");
      final int _cursorIndexOfAvatarHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarhandle");
      final int _cursorIndexOfAvatarQuote = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarquote");
      final int _cursorIndexOfAvatarSource = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarsource");
      final int _cursorIndexOfAvatarCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarcreated");
      // Capacity is set to the cursor's row count, so the list need not grow while rows are added.
      final List<TableAttachment> _result = new ArrayList<TableAttachment>(_cursor.getCount());
      // moveToNext starts before the first row, so this loop visits every row once and ends at
      // once on an empty cursor, giving an empty list rather than null.
      while(_cursor.moveToNext()) {
        final TableAttachment _item_1;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpChatId;
        _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
        final long _tmpMessageId;
        _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
        final DB.AttachmentType _tmpType;
        final String _tmp;
        // Type decoding matches the single-row load: NULL reaches toAttachmentType as null.
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfType);
        }
        _tmpType = __converter.toAttachmentType(_tmp);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpHeadline;
        if (_cursor.isNull(_cursorIndexOfHeadline)) {
          _tmpHeadline = null;
        } else {
          _tmpHeadline = _cursor.getString(_cursorIndexOfHeadline);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        // The top-level dates again go NULL to null Long to converter, so a missing created,
        // updated or postedTime is never read as 0.
        final Date _tmpCreated;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
        }
        _tmpCreated = __dateConverter.to(_tmp_1);
        final Date _tmpUpdated;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUpdated)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfUpdated);
        }
        _tmpUpdated = __dateConverter.to(_tmp_2);
        final Date _tmpPostedTime;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPostedTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfPostedTime);
        }
        _tmpPostedTime = __dateConverter.to(_tmp_3);
        final TableAttachment.Media _tmpImage;
        // The image presence rule is the same as in the single-row load: Media is null only when
        // all eight image columns are NULL.
        if (! (_cursor.isNull(_cursorIndexOfImageId) && _cursor.isNull(_cursorIndexOfImageCopyright) && _cursor.isNull(_cursorIndexOfImageRightholder) && _cursor.isNull(_cursorIndexOfImageWith) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfImageThumb) && _cursor.isNull(_cursorIndexOfImageStatus))) {
          final long _tmpId_1;
          _tmpId_1 = _cursor.getLong(_cursorIndexOfImageId);
          final int _tmpCopyright;
          _tmpCopyright = _cursor.getInt(_cursorIndexOfImageCopyright);
          final String _tmpRightholder;
          if (_cursor.isNull(_cursorIndexOfImageRightholder)) {
            _tmpRightholder = null;
          } else {
            _tmpRightholder = _cursor.getString(_cursorIndexOfImageRightholder);
          }
          final int _tmpWith;
          _tmpWith = _cursor.getInt(_cursorIndexOfImageWith);
          final int _tmpHeight;
          _tmpHeight = _cursor.getInt(_cursorIndexOfImageHeight);
          final String _tmpUrl_1;
          if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpUrl_1 = null;
          } else {
            _tmpUrl_1 = _cursor.getString(_cursorIndexOfImageUrl);
          }
          final String _tmpThumb;
          if (_cursor.isNull(_cursorIndexOfImageThumb)) {
            _tmpThumb = null;
          } else {
            _tmpThumb = _cursor.getString(_cursorIndexOfImageThumb);
          }
          final DB.MediaStatus _tmpStatus;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfImageStatus)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfImageStatus);
          }
          _tmpStatus = __converter.toMediaStatus(_tmp_4);
          _tmpImage = new TableAttachment.Media(_tmpId_1,_tmpCopyright,_tmpRightholder,_tmpWith,_tmpHeight,_tmpUrl_1,_tmpThumb,_tmpStatus);
        }  else  {
          _tmpImage = null;
        }
        final TableAttachment.Media _tmpVideo;
        // The video presence rule is the same: any non-NULL video column yields a Media.
        if (! (_cursor.isNull(_cursorIndexOfVideoId) && _cursor.isNull(_cursorIndexOfVideoCopyright) && _cursor.isNull(_cursorIndexOfVideoRightholder) && _cursor.isNull(_cursorIndexOfVideoWith) && _cursor.isNull(_cursorIndexOfVideoHeight) && _cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfVideoThumb) && _cursor.isNull(_cursorIndexOfVideoStatus))) {
          final long _tmpId_2;
          _tmpId_2 = _cursor.getLong(_cursorIndexOfVideoId);
          final int _tmpCopyright_1;
          _tmpCopyright_1 = _cursor.getInt(_cursorIndexOfVideoCopyright);
          final String _tmpRightholder_1;
          if (_cursor.isNull(_cursorIndexOfVideoRightholder)) {
            _tmpRightholder_1 = null;
          } else {
            _tmpRightholder_1 = _cursor.getString(_cursorIndexOfVideoRightholder);
          }
          final int _tmpWith_1;
          _tmpWith_1 = _cursor.getInt(_cursorIndexOfVideoWith);
          final int _tmpHeight_1;
          _tmpHeight_1 = _cursor.getInt(_cursorIndexOfVideoHeight);
          final String _tmpUrl_2;
          if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
            _tmpUrl_2 = null;
          } else {
            _tmpUrl_2 = _cursor.getString(_cursorIndexOfVideoUrl);
          }
          final String _tmpThumb_1;
          if (_cursor.isNull(_cursorIndexOfVideoThumb)) {
            _tmpThumb_1 = null;
          } else {
            _tmpThumb_1 = _cursor.getString(_cursorIndexOfVideoThumb);
          }
          final DB.MediaStatus _tmpStatus_1;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfVideoStatus)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfVideoStatus);
          }
          _tmpStatus_1 = __converter.toMediaStatus(_tmp_5);
          _tmpVideo = new TableAttachment.Media(_tmpId_2,_tmpCopyright_1,_tmpRightholder_1,_tmpWith_1,_tmpHeight_1,_tmpUrl_2,_tmpThumb_1,_tmpStatus_1);
        }  else  {
          _tmpVideo = null;
        }
        final TableAttachment.Media _tmpAvatar;
        // The avatar Media presence rule is the same: all eight avatar Media columns must be NULL
        // for a null avatar.
        if (! (_cursor.isNull(_cursorIndexOfAvatarId) && _cursor.isNull(_cursorIndexOfAvatarCopyright) && _cursor.isNull(_cursorIndexOfAvatarRightholder) && _cursor.isNull(_cursorIndexOfAvatarWith) && _cursor.isNull(_cursorIndexOfAvatarHeight) && _cursor.isNull(_cursorIndexOfAvatarUrl) && _cursor.isNull(_cursorIndexOfAvatarThumb) && _cursor.isNull(_cursorIndexOfAvatarStatus))) {
          final long _tmpId_3;
          _tmpId_3 = _cursor.getLong(_cursorIndexOfAvatarId);
          final int _tmpCopyright_2;
          _tmpCopyright_2 = _cursor.getInt(_cursorIndexOfAvatarCopyright);
          final String _tmpRightholder_2;
          if (_cursor.isNull(_cursorIndexOfAvatarRightholder)) {
            _tmpRightholder_2 = null;
          } else {
            _tmpRightholder_2 = _cursor.getString(_cursorIndexOfAvatarRightholder);
          }
          final int _tmpWith_2;
          _tmpWith_2 = _cursor.getInt(_cursorIndexOfAvatarWith);
          final int _tmpHeight_2;
          _tmpHeight_2 = _cursor.getInt(_cursorIndexOfAvatarHeight);
          final String _tmpUrl_3;
          if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
            _tmpUrl_3 = null;
          } else {
            _tmpUrl_3 = _cursor.getString(_cursorIndexOfAvatarUrl);
          }
          final String _tmpThumb_2;
          if (_cursor.isNull(_cursorIndexOfAvatarThumb)) {
            _tmpThumb_2 = null;
          } else {
            _tmpThumb_2 = _cursor.getString(_cursorIndexOfAvatarThumb);
          }
          final DB.MediaStatus _tmpStatus_2;
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfAvatarStatus)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfAvatarStatus);
          }
          _tmpStatus_2 = __converter.toMediaStatus(_tmp_6);
          _tmpAvatar = new TableAttachment.Media(_tmpId_3,_tmpCopyright_2,_tmpRightholder_2,_tmpWith_2,_tmpHeight_2,_tmpUrl_3,_tmpThumb_2,_tmpStatus_2);
        }  else  {
          _tmpAvatar = null;
        }
        final TableAttachment.Quote _tmpQuote;
        // The quote presence rule is the same: the five quote columns decide it, independent of
        // the avatar Media columns.
        if (! (_cursor.isNull(_cursorIndexOfAvatarPerson) && _cursor.isNull(_cursorIndexOfAvatarHandle) && _cursor.isNull(_cursorIndexOfAvatarQuote) && _cursor.isNull(_cursorIndexOfAvatarSource) && _cursor.isNull(_cursorIndexOfAvatarCreated))) {
          final String _tmpPerson;
          if (_cursor.isNull(_cursorIndexOfAvatarPerson)) {
            _tmpPerson = null;
          } else {
            _tmpPerson = _cursor.getString(_cursorIndexOfAvatarPerson);
          }
          final String _tmpHandle;
          if (_cursor.isNull(_cursorIndexOfAvatarHandle)) {
            _tmpHandle = null;
          } else {
            _tmpHandle = _cursor.getString(_cursorIndexOfAvatarHandle);
          }
          final String _tmpQuote_1;
          if (_cursor.isNull(_cursorIndexOfAvatarQuote)) {
            _tmpQuote_1 = null;
          } else {
            _tmpQuote_1 = _cursor.getString(_cursorIndexOfAvatarQuote);
          }
          final String _tmpSource_1;
          if (_cursor.isNull(_cursorIndexOfAvatarSource)) {
            _tmpSource_1 = null;
          } else {
            _tmpSource_1 = _cursor.getString(_cursorIndexOfAvatarSource);
          }
          final Date _tmpCreated_1;
          final Long _tmp_7;
          if (_cursor.isNull(_cursorIndexOfAvatarCreated)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getLong(_cursorIndexOfAvatarCreated);
          }
          _tmpCreated_1 = __dateConverter.to(_tmp_7);
          _tmpQuote = new TableAttachment.Quote(_tmpPerson,_tmpHandle,_tmpQuote_1,_tmpSource_1,_tmpCreated_1);
        }  else  {
          _tmpQuote = null;
        }
        // Builds one TableAttachment per row with the same 16-argument order as the single-row
        // load.
        _item_1 = new TableAttachment(_tmpId,_tmpChatId,_tmpMessageId,_tmpType,_tmpTitle,_tmpHeadline,_tmpText,_tmpSource,_tmpUrl,_tmpCreated,_tmpUpdated,_tmpPostedTime,_tmpImage,_tmpVideo,_tmpAvatar,_tmpQuote);
        _result.add(_item_1);
      }
      // The list is returned fully built. The cursor is closed by the finally block, so no object
      // in it depends on the cursor.
      return _result;
    } finally {
      // Closes the cursor and returns the pooled statement on both normal and exceptional exit.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every attachment whose chatId equals the argument, in no particular order. A chat with
  // no attachments gives an empty list.
  @Override
  public List<TableAttachment> getByChatId(final long chatId) {
    // Filters only on chatId. Rows of all messages in that chat are returned together, and the
    // caller can group them by messageId.
    final String _sql = "SELECT * FROM attachments WHERE chatId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The chat id is the only argument, bound at index 1.
    _statement.bindLong(_argIndex, chatId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are found by name once per query, as in the other two loads.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfHeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "headline");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfPostedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postedTime");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageid");
      final int _cursorIndexOfImageCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "imagecopyright");
      final int _cursorIndexOfImageRightholder = CursorUtil.getColumnIndexOrThrow(_cursor, "imagerightholder");
      final int _cursorIndexOfImageWith = CursorUtil.getColumnIndexOrThrow(_cursor, "imagewith");
      final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "imageheight");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageurl");
      final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "imagethumb");
      final int _cursorIndexOfImageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "imagestatus");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoid");
      final int _cursorIndexOfVideoCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "videocopyright");
      final int _cursorIndexOfVideoRightholder = CursorUtil.getColumnIndexOrThrow(_cursor, "videorightholder");
      final int _cursorIndexOfVideoWith = CursorUtil.getColumnIndexOrThrow(_cursor, "videowith");
      final int _cursorIndexOfVideoHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "videoheight");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videourl");
      final int _cursorIndexOfVideoThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "videothumb");
      final int _cursorIndexOfVideoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "videostatus");
      final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarid");
      final int _cursorIndexOfAvatarCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarcopyright");
      final int _cursorIndexOfAvatarRightholder = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarrightholder");
      final int _cursorIndexOfAvatarWith = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarwith");
      final int _cursorIndexOfAvatarHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarheight");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarurl");
      final int _cursorIndexOfAvatarThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarthumb");
      final int _cursorIndexOfAvatarStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarstatus");
      final int _cursorIndexOfAvatarPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarperson");
      final int _cursorIndexOfAvatarHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarhandle");
      final int _cursorIndexOfAvatarQuote = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarquote");
      final int _cursorIndexOfAvatarSource = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarsource");
      final int _cursorIndexOfAvatarCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarcreated");
      // The list is sized to the number of matching rows before mapping begins.
      final List<TableAttachment> _result = new ArrayList<TableAttachment>(_cursor.getCount());
      // Each row is mapped exactly as in load(List) and appended in cursor order.
      while(_cursor.moveToNext()) {
        final TableAttachment _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpChatId;
        _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
        final long _tmpMessageId;
        _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
        final DB.AttachmentType _tmpType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfType);
        }
        _tmpType = __converter.toAttachmentType(_tmp);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpHeadline;
        if (_cursor.isNull(_cursorIndexOfHeadline)) {
          _tmpHeadline = null;
        } else {
          _tmpHeadline = _cursor.getString(_cursorIndexOfHeadline);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final Date _tmpCreated;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
        }
        _tmpCreated = __dateConverter.to(_tmp_1);
        final Date _tmpUpdated;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUpdated)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfUpdated);
        }
        _tmpUpdated = __dateConverter.to(_tmp_2);
        final Date _tmpPostedTime;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPostedTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfPostedTime);
        }
        _tmpPostedTime = __dateConverter.to(_tmp_3);
        final TableAttachment.Media _tmpImage;
        // An image with any non-NULL column is rebuilt. Numeric fields read from NULL columns come
        // back as 0, as in the other loads.
        if (! (_cursor.isNull(_cursorIndexOfImageId) && _cursor.isNull(_cursorIndexOfImageCopyright) && _cursor.isNull(_cursorIndexOfImageRightholder) && _cursor.isNull(_cursorIndexOfImageWith) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfImageThumb) && _cursor.isNull(_cursorIndexOfImageStatus))) {
          final long _tmpId_1;
          _tmpId_1 = _cursor.getLong(_cursorIndexOfImageId);
          final int _tmpCopyright;
          _tmpCopyright = _cursor.getInt(_cursorIndexOfImageCopyright);
          final String _tmpRightholder;
          if (_cursor.isNull(_cursorIndexOfImageRightholder)) {
            _tmpRightholder = null;
          } else {
            _tmpRightholder = _cursor.getString(_cursorIndexOfImageRightholder);
          }
          final int _tmpWith;
          _tmpWith = _cursor.getInt(_cursorIndexOfImageWith);
          final int _tmpHeight;
          _tmpHeight = _cursor.getInt(_cursorIndexOfImageHeight);
          final String _tmpUrl_1;
          if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpUrl_1 = null;
          } else {
            _tmpUrl_1 = _cursor.getString(_cursorIndexOfImageUrl);
          }
          final String _tmpThumb;
          if (_cursor.isNull(_cursorIndexOfImageThumb)) {
            _tmpThumb = null;
          } else {
            _tmpThumb = _cursor.getString(_cursorIndexOfImageThumb);
          }
          final DB.MediaStatus _tmpStatus;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfImageStatus)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfImageStatus);
          }
          _tmpStatus = __converter.toMediaStatus(_tmp_4);
          _tmpImage = new TableAttachment.Media(_tmpId_1,_tmpCopyright,_tmpRightholder,_tmpWith,_tmpHeight,_tmpUrl_1,_tmpThumb,_tmpStatus);
        }  else  {
          _tmpImage = null;
        }
        final TableAttachment.Media _tmpVideo;
        // A video with all eight columns NULL becomes null; otherwise a Media is built.
        if (! (_cursor.isNull(_cursorIndexOfVideoId) && _cursor.isNull(_cursorIndexOfVideoCopyright) && _cursor.isNull(_cursorIndexOfVideoRightholder) && _cursor.isNull(_cursorIndexOfVideoWith) && _cursor.isNull(_cursorIndexOfVideoHeight) && _cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfVideoThumb) && _cursor.isNull(_cursorIndexOfVideoStatus))) {
          final long _tmpId_2;
          _tmpId_2 = _cursor.getLong(_cursorIndexOfVideoId);
          final int _tmpCopyright_1;
          _tmpCopyright_1 = _cursor.getInt(_cursorIndexOfVideoCopyright);
          final String _tmpRightholder_1;
          if (_cursor.isNull(_cursorIndexOfVideoRightholder)) {
            _tmpRightholder_1 = null;
          } else {
            _tmpRightholder_1 = _cursor.getString(_cursorIndexOfVideoRightholder);
          }
          final int _tmpWith_1;
          _tmpWith_1 = _cursor.getInt(_cursorIndexOfVideoWith);
          final int _tmpHeight_1;
          _tmpHeight_1 = _cursor.getInt(_cursorIndexOfVideoHeight);
          final String _tmpUrl_2;
          if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
            _tmpUrl_2 = null;
          } else {
            _tmpUrl_2 = _cursor.getString(_cursorIndexOfVideoUrl);
          }
          final String _tmpThumb_1;
          if (_cursor.isNull(_cursorIndexOfVideoThumb)) {
            _tmpThumb_1 = null;
          } else {
            _tmpThumb_1 = _cursor.getString(_cursorIndexOfVideoThumb);
          }
          final DB.MediaStatus _tmpStatus_1;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfVideoStatus)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfVideoStatus);
          }
          _tmpStatus_1 = __converter.toMediaStatus(_tmp_5);
          _tmpVideo = new TableAttachment.Media(_tmpId_2,_tmpCopyright_1,_tmpRightholder_1,_tmpWith_1,_tmpHeight_1,_tmpUrl_2,_tmpThumb_1,_tmpStatus_1);
        }  else  {
          _tmpVideo = null;
        }
        final TableAttachment.Media _tmpAvatar;
        // The avatar Media is rebuilt under the same all-NULL rule.
        if (! (_cursor.isNull(_cursorIndexOfAvatarId) && _cursor.isNull(_cursorIndexOfAvatarCopyright) && _cursor.isNull(_cursorIndexOfAvatarRightholder) && _cursor.isNull(_cursorIndexOfAvatarWith) && _cursor.isNull(_cursorIndexOfAvatarHeight) && _cursor.isNull(_cursorIndexOfAvatarUrl) && _cursor.isNull(_cursorIndexOfAvatarThumb) && _cursor.isNull(_cursorIndexOfAvatarStatus))) {
          final long _tmpId_3;
          _tmpId_3 = _cursor.getLong(_cursorIndexOfAvatarId);
          final int _tmpCopyright_2;
          _tmpCopyright_2 = _cursor.getInt(_cursorIndexOfAvatarCopyright);
          final String _tmpRightholder_2;
          if (_cursor.isNull(_cursorIndexOfAvatarRightholder)) {
            _tmpRightholder_2 = null;
          } else {
            _tmpRightholder_2 = _cursor.getString(_cursorIndexOfAvatarRightholder);
          }
          final int _tmpWith_2;
          _tmpWith_2 = _cursor.getInt(_cursorIndexOfAvatarWith);
          final int _tmpHeight_2;
          _tmpHeight_2 = _cursor.getInt(_cursorIndexOfAvatarHeight);
          final String _tmpUrl_3;
          if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
            _tmpUrl_3 = null;
          } else {
            _tmpUrl_3 = _cursor.getString(_cursorIndexOfAvatarUrl);
          }
          final String _tmpThumb_2;
          if (_cursor.isNull(_cursorIndexOfAvatarThumb)) {
            _tmpThumb_2 = null;
          } else {
            _tmpThumb_2 = _cursor.getString(_cursorIndexOfAvatarThumb);
          }
          final DB.MediaStatus _tmpStatus_2;
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfAvatarStatus)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfAvatarStatus);
          }
          _tmpStatus_2 = __converter.toMediaStatus(_tmp_6);
          _tmpAvatar = new TableAttachment.Media(_tmpId_3,_tmpCopyright_2,_tmpRightholder_2,_tmpWith_2,_tmpHeight_2,_tmpUrl_3,_tmpThumb_2,_tmpStatus_2);
        }  else  {
          _tmpAvatar = null;
        }
        final TableAttachment.Quote _tmpQuote;
        // The quote is rebuilt from the five avatar-prefixed quote columns whenever any of them
        // holds a value.
        if (! (_cursor.isNull(_cursorIndexOfAvatarPerson) && _cursor.isNull(_cursorIndexOfAvatarHandle) && _cursor.isNull(_cursorIndexOfAvatarQuote) && _cursor.isNull(_cursorIndexOfAvatarSource) && _cursor.isNull(_cursorIndexOfAvatarCreated))) {
          final String _tmpPerson;
          if (_cursor.isNull(_cursorIndexOfAvatarPerson)) {
            _tmpPerson = null;
          } else {
            _tmpPerson = _cursor.getString(_cursorIndexOfAvatarPerson);
          }
          final String _tmpHandle;
          if (_cursor.isNull(_cursorIndexOfAvatarHandle)) {
            _tmpHandle = null;
          } else {
            _tmpHandle = _cursor.getString(_cursorIndexOfAvatarHandle);
          }
          final String _tmpQuote_1;
          if (_cursor.isNull(_cursorIndexOfAvatarQuote)) {
            _tmpQuote_1 = null;
          } else {
            _tmpQuote_1 = _cursor.getString(_cursorIndexOfAvatarQuote);
          }
          final String _tmpSource_1;
          if (_cursor.isNull(_cursorIndexOfAvatarSource)) {
            _tmpSource_1 = null;
          } else {
            _tmpSource_1 = _cursor.getString(_cursorIndexOfAvatarSource);
          }
          final Date _tmpCreated_1;
          final Long _tmp_7;
          if (_cursor.isNull(_cursorIndexOfAvatarCreated)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getLong(_cursorIndexOfAvatarCreated);
          }
          _tmpCreated_1 = __dateConverter.to(_tmp_7);
          _tmpQuote = new TableAttachment.Quote(_tmpPerson,_tmpHandle,_tmpQuote_1,_tmpSource_1,_tmpCreated_1);
        }  else  {
          _tmpQuote = null;
        }
        // Constructor arguments follow the same fixed order as in the other two loads.
        _item = new TableAttachment(_tmpId,_tmpChatId,_tmpMessageId,_tmpType,_tmpTitle,_tmpHeadline,_tmpText,_tmpSource,_tmpUrl,_tmpCreated,_tmpUpdated,_tmpPostedTime,_tmpImage,_tmpVideo,_tmpAvatar,_tmpQuote);
        _result.add(_item);
      }
      // The returned list holds no cursor reference and stays valid after the cursor is closed.
      return _result;
    } finally {
      // Releases the cursor and the pooled statement even if mapping threw part-way through.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list: both converters are created as fields of this class, so no converter
  // has to be supplied from outside when the database is built.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
