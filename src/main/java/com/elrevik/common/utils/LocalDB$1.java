package com.elrevik.common.utils;

import com.google.gson.reflect.TypeToken;
import com.elrevik.common.models.ReportAbuseReasonsDTO;

import java.util.ArrayList;

// Internal type tokens used by LocalDB for Gson deserialization.
class ReportAbuseReasonsListToken extends TypeToken<ArrayList<ReportAbuseReasonsDTO>> {
}
