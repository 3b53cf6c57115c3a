package com.dallevex.mtp.utils.pack;

/**
 * A type that reads itself from an Unpack (UnmarshalContainer.readMarshallableList).
 */
public interface Marshallable {

    void unmarshal(Unpack unpack);
}
