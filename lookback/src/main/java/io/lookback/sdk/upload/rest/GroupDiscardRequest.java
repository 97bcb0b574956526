/*
 * Body of the group discard call, carrying only the inherited team token and group id.
 */
package io.lookback.sdk.upload.rest;

public class GroupDiscardRequest extends GroupRequest {
}
