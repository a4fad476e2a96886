/*
 * Holds a server reply whose data part is left as an unparsed Gson JsonElement.
 */
package com.zennerel.client.bean.UIEntity.UiImpl.ImplV1_4_8;

import com.google.gson.JsonElement;
import com.zennerel.client.bean.DataEntity;

public class HelpCentreEntity extends DataEntity<JsonElement> {
}
