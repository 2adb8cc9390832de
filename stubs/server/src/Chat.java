// Chat area of the backend replacement (chat: messages, greetings, quick replies, notices); its endpoints register below.
final class Chat implements Server.Area {
    @Override
    public void register(Server server) {
    }
}
