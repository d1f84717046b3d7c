/*
 * Member-less marker type that Integration and Person implement as post authors.
 */
package io.brasarel.sdk.v2.models.posts

interface IPostAuthor
