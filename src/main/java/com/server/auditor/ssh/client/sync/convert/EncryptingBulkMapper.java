/*
 * Moves sync records from the team encryptor to the personal encryptor while reshaping them. Each
 * method checks its argument, decrypts the full record with the team encryptor, and copies fields
 * from that result into the matching V3 bulk model. It then hands the model to the personal
 * encryptor and returns what that call gives back. The two encryptors are fixed at construction
 * and shared by every method. Links to other records arrive as nested reference objects and leave
 * as bare ids, or null when the link is absent.
 */
package com.server.auditor.ssh.client.sync.convert;

import com.server.auditor.ssh.client.sync.Encryptor;
import com.server.auditor.ssh.client.synchronization.api.models.group.GroupBulk;
import com.server.auditor.ssh.client.synchronization.api.models.group.GroupBulkV3;
import com.server.auditor.ssh.client.synchronization.api.models.group.GroupFullData;
import com.server.auditor.ssh.client.synchronization.api.models.host.HostBulk;
import com.server.auditor.ssh.client.synchronization.api.models.host.HostBulkV3;
import com.server.auditor.ssh.client.synchronization.api.models.host.HostFullData;
import com.server.auditor.ssh.client.synchronization.api.models.identity.CertificateBulk;
import com.server.auditor.ssh.client.synchronization.api.models.identity.CertificateBulkV3;
import com.server.auditor.ssh.client.synchronization.api.models.identity.IdentityBulk;
import com.server.auditor.ssh.client.synchronization.api.models.identity.IdentityBulkV3;
import com.server.auditor.ssh.client.synchronization.api.models.identity.IdentityFullData;
import com.server.auditor.ssh.client.synchronization.api.models.proxy.ProxyBulk;
import com.server.auditor.ssh.client.synchronization.api.models.proxy.ProxyBulkV3;
import com.server.auditor.ssh.client.synchronization.api.models.proxy.ProxyFullData;
import com.server.auditor.ssh.client.synchronization.api.models.snippet.SnippetBulk;
import com.server.auditor.ssh.client.synchronization.api.models.snippet.SnippetBulkV3;
import com.server.auditor.ssh.client.synchronization.api.models.snippet.SnippetFullData;
import com.server.auditor.ssh.client.synchronization.api.models.snippet.snippetPackage.PackageBulk;
import com.server.auditor.ssh.client.synchronization.api.models.snippet.snippetPackage.PackageBulkV3;
import com.server.auditor.ssh.client.synchronization.api.models.snippet.snippetPackage.PackageFullData;
import com.server.auditor.ssh.client.synchronization.api.models.ssh.config.SshConfigBulk;
import com.server.auditor.ssh.client.synchronization.api.models.ssh.config.SshConfigBulkV3;
import com.server.auditor.ssh.client.synchronization.api.models.ssh.config.SshConfigFullData;
import com.server.auditor.ssh.client.synchronization.api.models.ssh.key.SshKeyBulk;
import com.server.auditor.ssh.client.synchronization.api.models.ssh.key.SshKeyBulkV3;
import com.server.auditor.ssh.client.synchronization.api.models.ssh.key.SshKeyFullData;
import com.server.auditor.ssh.client.synchronization.api.models.ssh.key.certificates.SshCertificateFullData;
import com.server.auditor.ssh.client.synchronization.api.models.tag.TagBulk;
import com.server.auditor.ssh.client.synchronization.api.models.tag.TagBulkV3;
import com.server.auditor.ssh.client.synchronization.api.models.tag.TagFullData;
import com.server.auditor.ssh.client.synchronization.api.models.telnet.config.TelnetConfigBulk;
import com.server.auditor.ssh.client.synchronization.api.models.telnet.config.TelnetConfigBulkV3;
import com.server.auditor.ssh.client.synchronization.api.models.telnet.config.TelnetConfigFullData;
import com.server.auditor.ssh.client.synchronization.api.submodels.WithRecourseId;

import kotlin.jvm.internal.Intrinsics;

public final class EncryptingBulkMapper extends BulkMapper {
    /**
     * Used by every method, only for decrypt, on the incoming record.
     */
    private final Encryptor teamEncryptor;
    /**
     * Used by every method, only for encrypt, on the outgoing V3 model.
     */
    private final Encryptor personalEncryptor;

    /**
     * Both encryptors are required. A null for either throws before any field is assigned, so a
     * built mapper always has both.
     */
    public EncryptingBulkMapper(Encryptor teamEncryptor, Encryptor personalEncryptor) {
        super();
        Intrinsics.checkNotNullParameter(teamEncryptor, "teamEncryptor");
        Intrinsics.checkNotNullParameter(personalEncryptor, "personalEncryptor");
        this.teamEncryptor = teamEncryptor;
        this.personalEncryptor = personalEncryptor;
    }

    @Override
    public CertificateBulk toCertificateBulk(SshCertificateFullData data) throws IllegalAccessException {
        // A null record throws here, before the team encryptor is called.
        Intrinsics.checkNotNullParameter(data, "data");

        // Every value in the V3 model is read from the result of decrypt, never from data itself.
        // A new field must be read the same way to pass through the same decryption step.
        SshCertificateFullData decryptedData = this.teamEncryptor.decrypt(data, SshCertificateFullData.class);

        // Only the certificate, key id, id and updatedAt come from the record. The null after the
        // key id and the trailing false are constants for every certificate.
        CertificateBulkV3 certificateBulkV3 = new CertificateBulkV3(
                decryptedData.certificate,
                decryptedData.getSshKeyId(),
                null,
                decryptedData.getId(),
                decryptedData.getUpdatedAt(),
                false
        );

        // Nothing is set on the model after this call, so every field must be filled before
        // encryption.
        return this.personalEncryptor.encrypt(certificateBulkV3, CertificateBulkV3.class);
    }

    @Override
    public GroupBulk toGroupBulk(GroupFullData data) throws IllegalAccessException {
        Intrinsics.checkNotNullParameter(data, "data");

        GroupFullData decryptedData = this.teamEncryptor.decrypt(data, GroupFullData.class);
        // Starts as null, so a group with no parent reference sends a null parent id.
        Long parentGroupId = null;

        // The parent id is captured before the constructor call because withRecourseId is
        // reassigned below for the SSH and telnet config links. For example, a parent reference
        // with id 7 and a telnet config reference with id 9 give parentGroupId 7; read after the
        // reassignments, it would give 9.
        WithRecourseId withRecourseId = decryptedData.getParentGroupId();
        if (withRecourseId != null) {
            parentGroupId = withRecourseId.getId();
        }
        // Java evaluates arguments left to right, so each inline assignment is tested by the same
        // ternary that makes it. A null link therefore yields a null id rather than a
        // NullPointerException. The null after the parent id, the false and the final null are
        // fixed for every group.
        GroupBulkV3 groupBulkV3 = new GroupBulkV3(
                decryptedData.label,
                (withRecourseId = decryptedData.getSshConfigId()) == null ? null : withRecourseId.getId(),
                (withRecourseId = decryptedData.getTelnetConfigId()) == null ? null : withRecourseId.getId(),
                parentGroupId,
                null,
                decryptedData.getId(),
                decryptedData.getUpdatedAt(),
                false,
                null
        );

        return this.personalEncryptor.encrypt(groupBulkV3, GroupBulkV3.class);
    }

    @Override
    public HostBulk toHostBulk(HostFullData data) throws IllegalAccessException {
        Intrinsics.checkNotNullParameter(data, "data");

        // Each optional link (SSH config, telnet config, group) reduces to its id. Its getter is
        // called twice, for the null test and for getId, so it must return the same object both
        // times for the test to guard the second call.
        HostFullData decryptedData = this.teamEncryptor.decrypt(data, HostFullData.class);
        // Label, address, OS name, interaction date and backspace type are copied as they are. The
        // null before the id and the final false are constants.
        HostBulkV3 hostBulkV3 = new HostBulkV3(
                decryptedData.label,
                decryptedData.address,
                decryptedData.getOsName(),
                decryptedData.getInteractionDate(),
                decryptedData.getBackspaceType(),
                (decryptedData.getSshConfig() == null ? null : decryptedData.getSshConfig().getId()),
                (decryptedData.getTelnetConfig() == null ? null : decryptedData.getTelnetConfig().getId()),
                (decryptedData.getGroup() == null ? null : decryptedData.getGroup().getId()),
                null, decryptedData.getId(),
                decryptedData.getUpdatedAt(), false
        );

        return this.personalEncryptor.encrypt(hostBulkV3, HostBulkV3.class);
    }

    @Override
    public IdentityBulk toIdentityBulk(IdentityFullData data) throws IllegalAccessException {
        Intrinsics.checkNotNullParameter(data, "data");

        // Username, label and password come from the decrypted identity. The password therefore
        // reaches the V3 model only through the team encryptor's result.
        IdentityFullData decryptedData = this.teamEncryptor.decrypt(data, IdentityFullData.class);
        // isVisible returns a primitive, which is boxed to a Boolean for the V3 model. The SSH key
        // link becomes its id, or null when absent.
        IdentityBulkV3 identityBulkV3 = new IdentityBulkV3(
                decryptedData.getUsername(),
                decryptedData.getLabel(),
                decryptedData.getPassword(),
                Boolean.valueOf(decryptedData.isVisible()),
                (decryptedData.getSshKeyId() == null ? null : decryptedData.getSshKeyId().getId()),
                null,
                decryptedData.getId(),
                decryptedData.getUpdatedAt(),
                false
        );

        return this.personalEncryptor.encrypt(identityBulkV3, IdentityBulkV3.class);
    }

    @Override
    public PackageBulk toPackageBulk(PackageFullData data) throws IllegalAccessException {
        Intrinsics.checkNotNullParameter(data, "data");

        // Only the label, id and updatedAt come from the package record. The null and false slots
        // are constants.
        PackageFullData decryptedData = this.teamEncryptor.decrypt(data, PackageFullData.class);
        PackageBulkV3 packageBulkV3 = new PackageBulkV3(
                decryptedData.label,
                null,
                decryptedData.getId(),
                decryptedData.getUpdatedAt(),
                false
        );

        return this.personalEncryptor.encrypt(packageBulkV3, PackageBulkV3.class);
    }

    @Override
    public ProxyBulk toProxyBulk(ProxyFullData data) throws IllegalAccessException {
        Intrinsics.checkNotNullParameter(data, "data");

        ProxyFullData decryptedData = this.teamEncryptor.decrypt(data, ProxyFullData.class);
        // Type, hostname and port are copied across unchanged. The identity link becomes its id,
        // or null when it is absent.
        ProxyBulkV3 proxyBulkV3 = new ProxyBulkV3(
                decryptedData.getType(),
                decryptedData.getHostname(),
                decryptedData.getPort(),
                (decryptedData.getIdentityId() == null ? null : decryptedData.getIdentityId().getId()),
                null,
                decryptedData.getId(),
                decryptedData.getUpdatedAt(),
                false
        );

        return this.personalEncryptor.encrypt(proxyBulkV3, ProxyBulkV3.class);
    }

    @Override
    public SnippetBulk toSnippetBulk(SnippetFullData data) throws IllegalAccessException {
        Intrinsics.checkNotNullParameter(data, "data");

        SnippetFullData decryptedData = this.teamEncryptor.decrypt(data, SnippetFullData.class);
        // Argument order differs from the other models. The package id comes last, after the
        // constant false, so a new argument has to be added by position with care. A snippet with
        // no package sends a null package id.
        SnippetBulkV3 snippetBulkV3 = new SnippetBulkV3(
                decryptedData.label,
                decryptedData.script,
                decryptedData.getAutoClose(),
                null, decryptedData.getId(),
                decryptedData.getUpdatedAt(),
                false,
                (decryptedData.getPackageId() == null ? null : decryptedData.getPackageId().getId())
        );

        return this.personalEncryptor.encrypt(snippetBulkV3, SnippetBulkV3.class);
    }

    @Override
    public SshConfigBulk toSshConfigBulk(SshConfigFullData data) throws IllegalAccessException {
        Intrinsics.checkNotNullParameter(data, "data");

        SshConfigFullData decryptedData = this.teamEncryptor.decrypt(data, SshConfigFullData.class);
        // The mosh server command and environment variables are read as fields and the rest
        // through getters. The proxy and startup snippet links each reduce to an id, or to null
        // when the reference is null.
        SshConfigBulkV3 sshConfigBulkV3 = new SshConfigBulkV3(
                decryptedData.getUseMosh(),
                decryptedData.getUseAgentForwarding(),
                decryptedData.mMoshServerCommand,
                decryptedData.mEnvVariables,
                decryptedData.getPort(),
                decryptedData.getCharset(),
                decryptedData.getColorScheme(),
                (decryptedData.getProxyId() == null ? null : decryptedData.getProxyId().getId()),
                (decryptedData.getStartupSnippetId() == null ? null : decryptedData.getStartupSnippetId().getId()),
                null,
                decryptedData.getId(),
                decryptedData.getUpdatedAt(),
                false
        );

        return this.personalEncryptor.encrypt(sshConfigBulkV3, SshConfigBulkV3.class);
    }

    @Override
    public SshKeyBulk toSshKeyBulk(SshKeyFullData data) throws IllegalAccessException {
        Intrinsics.checkNotNullParameter(data, "data");

        SshKeyFullData decryptedData = this.teamEncryptor.decrypt(data, SshKeyFullData.class);
        // Passphrase, private key and public key are copied from the result of decrypt into the
        // model handed to the personal encryptor. No link is resolved for keys.
        SshKeyBulkV3 sshKeyBulkV3 = new SshKeyBulkV3(
                decryptedData.getLabel(),
                decryptedData.getPassphrase(),
                decryptedData.getPrivateKey(),
                decryptedData.getPublicKey(),
                null,
                decryptedData.getId(),
                decryptedData.getUpdatedAt(),
                false
        );

        return this.personalEncryptor.encrypt(sshKeyBulkV3, SshKeyBulkV3.class);
    }

    @Override
    public TagBulk toTagBulk(TagFullData data) throws IllegalAccessException {
        Intrinsics.checkNotNullParameter(data, "data");

        // A tag carries only a label beyond its id and updatedAt.
        TagFullData decryptedData = this.teamEncryptor.decrypt(data, TagFullData.class);
        // The null and false slots are constants, as in the package mapping.
        TagBulkV3 tagBulkV3 = new TagBulkV3(
                decryptedData.label,
                null,
                decryptedData.getId(),
                decryptedData.getUpdatedAt(),
                false
        );

        return this.personalEncryptor.encrypt(tagBulkV3, TagBulkV3.class);
    }

    @Override
    public TelnetConfigBulk toTelnetConfigBulk(TelnetConfigFullData data) throws IllegalAccessException {
        Intrinsics.checkNotNullParameter(data, "data");

        TelnetConfigFullData decryptedData = this.teamEncryptor.decrypt(data, TelnetConfigFullData.class);
        // In the slot just before the id, where the other mappers pass null, this one passes 0L.
        // Every telnet config therefore sends that value instead of an empty one.
        TelnetConfigBulkV3 telnetConfigBulkV3 = new TelnetConfigBulkV3(
                decryptedData.getPort(),
                decryptedData.getCharset(),
                decryptedData.getColorScheme(),
                0L,
                decryptedData.getId(),
                decryptedData.getUpdatedAt(),
                false
        );

        // Like the other methods, it returns whatever encrypt returns, typed as the abstract bulk
        // type.
        return this.personalEncryptor.encrypt(telnetConfigBulkV3, TelnetConfigBulkV3.class);
    }
}
