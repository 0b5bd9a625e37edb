/*
 * Gson type token for ArrayList<ReportAbuseReasonsDTO>, the same type as
 * ReportAbuseReasonsListToken.
 */
package com.elrevik.common.utils;

import com.google.gson.reflect.TypeToken;
import com.elrevik.common.models.ReportAbuseReasonsDTO;

import java.util.ArrayList;

class ReportAbuseReasonsListTokenAlt extends TypeToken<ArrayList<ReportAbuseReasonsDTO>> {
}
