/*
 * Declares no members, so it defines no requests.
 */
package com.zennerel.client.netwrok.api;

public interface SecondaryApiService {
}
