package io.brasarel.sdk

/**
 * Локальный помощник стандартизации.
 *
 * Состояние [Loading] - когда запрос ещё не завершён.
 */
sealed class Resource<T> {
	class Loading<T>: Resource<T>()
	data class Success<T>(val data: T): Resource<T>()
	data class Failure<T>(val reason: Throwable): Resource<T>()

	companion object {
		/**
		 * Returns a new instance on every call. Loading is not a data class, so two instances are
		 * not equal.
		 */
		fun<T> loading(): Loading<T> = Loading()
		fun<T> failure(reason: Throwable): Failure<T> = Failure(reason)
		fun<T> success(data: T): Success<T> = Success(data)
	}
}

/**
 * Извлечь данные если там успешный результат или null
 */
fun<T> Resource<T>.getOrNull(): T? =
	when(this){
		is Resource.Failure -> null
		is Resource.Loading -> null
		is Resource.Success -> this.data
	}
