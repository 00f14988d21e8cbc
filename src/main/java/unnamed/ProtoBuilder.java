/*
 * Builder for ConfigMessage that starts from the message's default instance.
 */
package unnamed;

public final class ProtoBuilder extends MessageBuilderBase<ConfigMessage, ProtoBuilder> implements ProtoMessageOrBuilder {
    public ProtoBuilder() {
        super(ConfigMessage.DEFAULT_INSTANCE);
    }
}
