package io.brasarel.sdk.data.repo

import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.stories.StoryTable

//Triples
val Triple<List<StoryTable>, List<PostTable>, List<ReactionsTable>>.posts: List<PostTable>
    get() = this.second

/**
 * Extensions name the Triple's positional slots, so call sites read posts, reactions and stories
 * instead of second, third and first; a Triple built in another order gets mislabelled.
 */
val Triple<List<StoryTable>, List<PostTable>, List<ReactionsTable>>.reactions: List<ReactionsTable>
    get() = this.third

val Triple<List<StoryTable>, List<PostTable>, List<ReactionsTable>>.stories: List<StoryTable>
    get() = this.first

//Pairs
val Pair<List<PostTable>, List<ReactionsTable>>.posts: List<PostTable>
    get() = this.first

/**
 * In the Pair form, posts is first and reactions second, unlike the Triple, where stories take
 * first.
 */
val Pair<List<PostTable>, List<ReactionsTable>>.reactions: List<ReactionsTable>
    get() = this.second
