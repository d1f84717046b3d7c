package io.brasarel.sdk.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class TranslationDao {

    // Replaces any stored translation with the same id
    open fun save(translation: TranslationEntity) {
        _delete(translation.id)
        _save(translation)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun _save(translation: TranslationEntity)

    @Query("delete from translations where id = :id")
    abstract fun _delete(id: Long)

    /**
     * Null when no translation matches all three of id, hash (the content version) and target
     * locale.
     */
    @Query("select * from translations where id = :id and hash = :key and `to` = :locale")
    abstract suspend fun find(id: Long, key: String, locale: String): TranslationEntity?

    @Query("select * from translations")
    abstract fun observe(): Flow<List<TranslationEntity>>

    @Query("select * from translations where id = :id and hash = :key and `to` = :locale")
    abstract fun observe(id: Long, key: String, locale: String): Flow<TranslationEntity?>
}
