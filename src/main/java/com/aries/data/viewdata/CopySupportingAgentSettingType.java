package com.aries.data.viewdata;

/**
 * Agent settings that can be exported from one instance and imported into others.
 */
public enum CopySupportingAgentSettingType {
    PLC,
    REPETITIVE_CALL_OBSERVATION,
    SQL_PARAMETER_COLLECTION,
    RESOURCE_MODIFICATION_BY_DIRECTORY,
    INSTANCE_INITIAL_NAME_BY_RULE
}
